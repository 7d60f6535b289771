package com.jetbrains.rider.ui

import com.intellij.ide.actions.ShowSettingsUtilImpl
import com.intellij.openapi.fileEditor.FileEditor
import com.intellij.openapi.fileEditor.TextEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Key
import com.intellij.ui.EditorNotificationPanel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds a banner above an editor from a text and its actions; the banner goes away when the lifetime ends or an action closes it.
 */
class RiderEditorNotifier(private val project: Project, private val lifetime: Lifetime) {
    private class Action(val text: String, val closeOnAction: Boolean, val run: () -> Unit)

    private val actions = ArrayList<Action>()
    var panelText: String = ""
    var keyName: String = "RiderEditorNotification"

    fun defineSettingsAction(text: String = NotifierBundle.message("RiderEditorNotifier.action.settings"), configurableId: String, filter: String, closeOnAction: Boolean) {
        actions.add(Action(text, closeOnAction) { ShowSettingsUtilImpl.showSettingsDialog(project, configurableId, filter) })
    }

    fun defineDontShowAgainAction(action: () -> Unit) {
        actions.add(Action(NotifierBundle.message("RiderEditorNotifier.action.dont.show.again"), true, action))
    }

    fun defineHideAction() {
        actions.add(Action(NotifierBundle.message("RiderEditorNotifier.action.hide"), true) {})
    }

    fun addCustomAction(text: String, closeOnAction: Boolean, action: () -> Unit) {
        actions.add(Action(text, closeOnAction, action))
    }

    /** Shows the banner above the text editor until it is closed. */
    fun showNotification(textEditor: TextEditor) {
        buildPanel(textEditor, keyFor(keyName))
    }

    /** The banner for the file editor, kept in its user data under the key while it is shown. */
    fun buildPanel(fileEditor: FileEditor, key: Key<EditorNotificationPanel>): EditorNotificationPanel {
        val panel = EditorNotificationPanel()
        panel.setText(panelText)
        val close = { if (fileEditor.getUserData(key) === panel) fileEditor.putUserData(key, null) }
        for (action in actions) {
            panel.createActionLabel(action.text) {
                action.run()
                if (action.closeOnAction) close()
            }
        }
        fileEditor.putUserData(key, panel)
        lifetime.onTermination(close)
        return panel
    }

    companion object {
        private val keys = ConcurrentHashMap<String, Key<EditorNotificationPanel>>()

        /** One key per name, so a banner can be found again by its key name. */
        fun keyFor(name: String): Key<EditorNotificationPanel> = keys.getOrPut(name) { Key.create(name) }
    }
}
