// Stand-in for the platform's inline debugger value renderer: it keeps what it would draw, and the
// x coordinates that the drawing would have set.
package com.intellij.xdebugger.impl.inline

import com.intellij.openapi.editor.Inlay
import com.intellij.openapi.editor.event.EditorMouseEvent
import com.intellij.ui.SimpleColoredText

abstract class InlineDebugRendererBase {
    abstract val isCustomNode: Boolean
    abstract val isErrorMessage: Boolean

    abstract fun getPresentation(): SimpleColoredText

    abstract fun calculateIsInExecutionPoint(): Boolean

    /** A renderer a plugin draws in its own way, or null. */
    protected var specialRenderId: String? = null

    /** Where the remove button starts; drawing sets it, nothing drawn leaves it out of reach. */
    var removeXCoordinate: Int = Int.MAX_VALUE

    /** Where the value's text starts. */
    var textStartXCoordinate: Int = 0

    /** The stand-in draws no hover state. */
    fun onMouseExit(inlay: Inlay<*>) {}

    fun onMouseMove(inlay: Inlay<*>, event: EditorMouseEvent) {}
}
