/*
 * Builds an IntelliJ editor for a BeEditor view model and keeps it in step with that model.
 * getEditor creates the document and editor, applies any IDEA settings, and subscribes to the
 * model's text, enabled and visible values; bind just returns the editor's Swing component. Each
 * text update goes through scheduleHighlighting, which later replaces the whole document text on
 * the write thread and adds a range highlighter for each part that carries an attributes key. The
 * editor is released when the binding lifetime terminates.
 */
package com.jetbrains.rd.ui.bindable.views

import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.editor.ex.MarkupModelEx
import com.intellij.openapi.editor.impl.DocumentMarkupModel
import com.intellij.openapi.editor.markup.HighlighterLayer
import com.intellij.openapi.editor.markup.HighlighterTargetArea
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.project.Project
import com.intellij.util.DocumentUtil
import com.jetbrains.ide.model.uiautomation.BeEditor
import com.jetbrains.ide.model.uiautomation.BeIdeaEditorSettings
import com.jetbrains.ide.model.uiautomation.ControlVisibility
import com.jetbrains.rd.ide.model.RichAttributedTextModel
import com.jetbrains.rd.platform.daemon.TextAttributesRegistrationHost
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bedsl.extensions.UpdateFlag
import com.jetbrains.rd.ui.bedsl.extensions.ignoreOnReentrancy
import com.jetbrains.rd.ui.bindable.ViewBinder
import com.jetbrains.rd.util.lifetime.Lifetime
import javax.swing.JComponent

class EditorViewControl : ViewBinder<BeEditor> {
    /** Guards text updates against reentrancy */
    private val reentrancyPreventer = UpdateFlag()

    override fun bind(viewModel: BeEditor, lifetime: Lifetime): JComponent {
        return getEditor(viewModel, lifetime).component
    }

    /**
     * Steps run in order: the read-only state is set before the editor exists, the release hook is
     * registered right after creation, and the model subscriptions come last, after settings and
     * colours are applied.
     */
    fun getEditor(viewModel: BeEditor, lifetime: Lifetime): EditorEx {
        val editorFactory = EditorFactory.getInstance()
        val document = editorFactory.createDocument("") // irrelevant until first update
        // Only the current isReadonly value is read; it is not observed, so later model changes do
        // not reach the document.
        document.setReadOnly(viewModel.isReadonly.value)

        // With no projectId the project is null, and both the editor and the markup model are
        // created without a project.
        val project = viewModel.projectId?.toProject()
        val editor = editorFactory.createEditor(document, project) as EditorEx
        // releaseEditor checks isDisposed, so an editor already disposed elsewhere is not released
        // a second time.
        lifetime.onTermination { editor.releaseEditor() }

        // apply settings
        when (val settings = viewModel.settings.value) {
            is BeIdeaEditorSettings -> {
                // Inside run the unqualified names are properties of the editor's settings, while
                // one-line mode is set on the editor itself.
                editor.settings.run {
                    additionalColumnsCount = settings.additionalColumnsCount
                    additionalLinesCount = settings.additionalLinesCount
                    rightMargin = settings.rightMargin
                    lineCursorWidth = settings.lineCursorWidth
                    isCaretRowShown = settings.isCaretRowShown
                    isFoldingOutlineShown = settings.isFoldingOutlineShown
                    isIndentGuidesShown = settings.isIndentGuidesShown
                    isLineMarkerAreaShown = settings.isLineMarkerAreaShown
                    isLineNumbersShown = settings.isLineNumbersShown
                    isUseSoftWraps = settings.isUseSoftWraps
                    isWhitespacesShown = settings.isWhitespacesShown
                    isShowingSpecialChars = settings.isShowingSpecialChars
                    editor.setOneLineMode(settings.isOneLineMode)
                    isRightMarginShown = settings.isRightMarginShown
                    isVirtualSpace = settings.isVirtualSpace
                    isWheelFontChangeEnabled = settings.isWheelFontChangeEnabled
                    isAdditionalPageAtBottom = settings.isAdditionalPageAtBottom

                }
                editor.setHorizontalScrollbarVisible(settings.isHorizontalScrollBarVisible)
                editor.setVerticalScrollbarVisible(settings.isVerticalScrollBarVisible)
            }
            else -> {
                // Settings of any other type, or no settings, keep the editor defaults and only
                // force both scrollbars to show.
                editor.setHorizontalScrollbarVisible(true)
                editor.setVerticalScrollbarVisible(true)
            }
        }

        // The background colour is read once here, so a later change to the editor background does
        // not reach the scrollbars.
        editor.scrollPane.verticalScrollBar.background = editor.backgroundColor
        editor.scrollPane.horizontalScrollBar.background = editor.backgroundColor

        // subscribe to updates
        viewModel.text.text.advise(lifetime) { model ->
            reentrancyPreventer.ignoreOnReentrancy {
                // The update is only scheduled here; the document changes later, on the write
                // thread.
                scheduleHighlighting(document, project, model)
            }
        }
        viewModel.enabled.advise(lifetime) { editor.setEditorEnabled(it) }
        viewModel.visible.advise(lifetime) { editor.setEditorVisibility(it) }

        return editor
    }

    /** Runs the action with the document temporarily made writable if it is read-only. */
    private fun Document.runWithWritableDocument(writableAction: () -> Unit) {
        if (isWritable)
            writableAction()
        else {
            // The finally block restores read-only even if the action throws, so the document
            // never stays unlocked.
            setReadOnly(false)
            try {
                writableAction()
            } finally {
                setReadOnly(true)
            }
        }
    }

    private fun EditorEx.setEditorVisibility(it: ControlVisibility) {
        // Any visibility value other than Visible hides the component.
        component.isVisible = it == ControlVisibility.Visible
    }

    private fun EditorEx.setEditorEnabled(value: Boolean) {
        component.isEnabled = value
    }

    private fun EditorEx.releaseEditor() {
        if (!isDisposed) {
            EditorFactory.getInstance().releaseEditor(this)
        }
    }

    /**
     * The markup model is fetched, or created, right away, but all edits run later in an
     * undo-transparent write action, so replacing the text does not add an undo step.
     */
    private fun scheduleHighlighting(document: Document, project: Project?, model: RichAttributedTextModel) {
        val markupModel = DocumentMarkupModel.forDocument(document, project, true)
        val ex = markupModel as MarkupModelEx

        ApplicationManager.getApplication().invokeLaterOnWriteThread {
            DocumentUtil.writeInRunUndoTransparentAction {
                // This clears every highlighter in the document's markup model, not only those
                // added here.
                ex.removeAllHighlighters()

                document.runWithWritableDocument {
                    document.setText(model.parts.joinToString(separator = "") { it.text })
                }

                // Offsets follow the joined text: with parts "ab" (no key) and "cde" (keyed), the
                // text is "abcde" and one highlighter spans 2 to 5.
                var currentOffset = 0
                for (part in model.parts) {
                    val text = part.text
                    part.textAttributesKey?.let { key ->
                        val attr = TextAttributesRegistrationHost.getInstance().getTextAttributes(key) ?: TextAttributes()
                        ex.addRangeHighlighter(currentOffset, currentOffset + text.length, HighlighterLayer.ADDITIONAL_SYNTAX, attr, HighlighterTargetArea.EXACT_RANGE)
                    }
                    // Every part advances the offset, keyed or not, so later ranges stay aligned
                    // with the text.
                    currentOffset += text.length
                }

            }
        }

    }

}
