// Stand-in for the platform's editor engine: editors are plain Swing panels over in-memory documents.
package com.intellij.openapi.editor.impl

import com.intellij.openapi.editor.CaretModel
import com.intellij.openapi.editor.Document
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.EditorSettings
import com.intellij.openapi.editor.LogicalPosition
import com.intellij.openapi.editor.ex.FoldingModelEx
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.editor.ex.EditorGutterComponentEx
import com.intellij.openapi.fileEditor.FileDocumentManager
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.UserDataHolderBase
import com.intellij.openapi.vfs.VirtualFile
import com.intellij.ui.components.JBScrollBar
import java.awt.BorderLayout
import java.awt.Color
import java.awt.Point
import java.util.concurrent.CopyOnWriteArrayList
import javax.swing.JComponent
import javax.swing.JPanel
import javax.swing.JScrollBar
import javax.swing.JScrollPane
import javax.swing.ScrollPaneConstants

object EditorFactoryImpl : EditorFactory() {
    private val editors = CopyOnWriteArrayList<EditorImpl>()

    override fun createDocument(text: CharSequence): Document = DocumentImpl(text)

    override fun createEditor(document: Document, project: Project?): Editor = EditorImpl(document, project).also { editors.add(it) }

    override fun releaseEditor(editor: Editor) {
        check(editors.remove(editor)) { "$editor is not a live editor" }
        (editor as EditorImpl).disposed = true
    }

    override fun getAllEditors(): Array<Editor> = editors.toTypedArray()
}

class EditorImpl(private val document: Document, private val project: Project?, private val file: VirtualFile? = null) : UserDataHolderBase(), EditorEx {
    private val settings = Settings()
    private val gutter = object : EditorGutterComponentEx() {}
    private val contentComponent = JPanel().apply { isFocusable = true }
    private val scrollPane = JScrollPane(contentComponent).apply { verticalScrollBar = JBScrollBar(JScrollBar.VERTICAL) }
    private val component = JPanel(BorderLayout()).apply { add(scrollPane, BorderLayout.CENTER) }
    private var oneLineMode = false
    private var contextMenuGroupId: String? = null
    internal var disposed = false
    private val caretModel = CaretModelImpl(this)
    var viewer = false

    override fun getDocument() = document
    override fun getProject() = project
    override fun getComponent() = component
    override fun getContentComponent() = contentComponent
    override fun getSettings(): EditorSettings = settings
    override fun isDisposed() = disposed
    override fun isViewer() = viewer
    override fun isInsertMode() = true
    override fun getGutterComponentEx() = gutter
    override fun isOneLineMode() = oneLineMode
    override fun setOneLineMode(oneLineMode: Boolean) { this.oneLineMode = oneLineMode }
    override fun getScrollPane() = scrollPane
    override fun getBackgroundColor(): Color = Color.WHITE
    override fun getContextMenuGroupId() = contextMenuGroupId
    override fun setContextMenuGroupId(groupId: String?) { contextMenuGroupId = groupId }

    private var permanentHeader: JComponent? = null
    private var header: JComponent? = null

    override fun getCaretModel(): CaretModel = caretModel
    override fun getVirtualFile() = file ?: FileDocumentManager.getInstance().getFile(document)
    override fun getFoldingModel() = object : FoldingModelEx {}
    override fun getPermanentHeaderComponent() = permanentHeader
    override fun setPermanentHeaderComponent(component: JComponent?) { permanentHeader = component }
    override fun getHeaderComponent() = header
    override fun setHeaderComponent(header: JComponent?) { this.header = header }

    /** Columns count characters; a column past the line end stays there. */
    override fun offsetToLogicalPosition(offset: Int): LogicalPosition {
        val line = document.getLineNumber(offset)
        return LogicalPosition(line, offset - document.getLineStartOffset(line))
    }

    /** A line past the end maps to the text's end, a column past the line end to the line's end. */
    override fun logicalPositionToOffset(pos: LogicalPosition): Int {
        if (pos.line >= document.lineCount) return document.textLength
        return minOf(document.getLineStartOffset(pos.line) + pos.column, document.getLineEndOffset(pos.line))
    }

    /** The stand-in lays text out on a fixed grid of [CHAR_WIDTH] by [LINE_HEIGHT] pixels. */
    override fun xyToLogicalPosition(p: Point) = LogicalPosition(maxOf(p.y, 0) / LINE_HEIGHT, maxOf(p.x, 0) / CHAR_WIDTH)

    companion object {
        const val CHAR_WIDTH = 8
        const val LINE_HEIGHT = 16
    }

    override fun setHorizontalScrollbarVisible(visible: Boolean) {
        scrollPane.horizontalScrollBarPolicy =
            if (visible) ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS else ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
    }

    override fun setVerticalScrollbarVisible(visible: Boolean) {
        scrollPane.verticalScrollBarPolicy =
            if (visible) ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS else ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER
    }

    private class Settings : EditorSettings {
        override var additionalColumnsCount = 0
        override var additionalLinesCount = 0
        override var rightMargin = 120
        override var lineCursorWidth = 2
        override var isCaretRowShown = true
        override var isFoldingOutlineShown = true
        override var isIndentGuidesShown = true
        override var isLineMarkerAreaShown = true
        override var isLineNumbersShown = true
        override var isUseSoftWraps = false
        override var isWhitespacesShown = false
        override var isShowingSpecialChars = false
        override var isRightMarginShown = true
        override var isVirtualSpace = false
        override var isWheelFontChangeEnabled = true
        override var isAdditionalPageAtBottom = false
    }
}
