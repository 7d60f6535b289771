/*
 * Handles Tab in C# editors by passing the data context, caret, editor and the handler it replaced
 * to the shared tab-navigation logic, with the direction flag set to false.
 */
package com.jetbrains.rider.languages.fileTypes.csharp.assists

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.editor.Caret
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.actionSystem.EditorActionHandler
import com.jetbrains.rd.RiderOnly

@RiderOnly
class CSharpTabAction(val originalHandler: EditorActionHandler) : EditorActionHandler() {

    override fun doExecute(editor: Editor, caret: Caret?, dataContext: DataContext?) {
        TabNavigationAction.handleAction(dataContext, caret, editor, false, originalHandler)
    }
}
