/*
 * The counterpart of the Tab action: it passes the same arguments and the replaced handler to the
 * shared tab-navigation logic, but with the direction flag set to true.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.actionSystem.EditorActionHandler
import com.jetbrains.rd.RiderOnly

@RiderOnly
class CSharpTabLeftAction(val originalHandler: EditorActionHandler) : EditorActionHandler() {
    override fun doExecute(editor: Editor, caret: Caret?, dataContext: DataContext?) {
        TabNavigationAction.handleAction(dataContext, caret, editor, true, originalHandler)
    }
}
