package com.jetbrains.rd.ui

import com.intellij.codeInsight.hint.EditorFragmentComponent
import com.intellij.openapi.actionSystem.EmptyAction
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.editor.ex.EditorEx
import com.intellij.openapi.editor.impl.DocumentMarkupModel
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.wm.impl.status.TextPanel
import com.intellij.ui.components.fields.ExpandableTextField
import com.intellij.ui.dsl.builder.components.DslLabel
import com.jetbrains.ide.model.uiautomation.*
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RichAttributedTextModel
import com.jetbrains.rd.ide.model.RichAttributedTextPart
import com.jetbrains.rd.ide.model.TextControlId_Unknown
import com.jetbrains.rd.platform.daemon.TextAttributesRegistrationHost
import com.jetbrains.rd.ui.bindable.ViewRegistry
import com.jetbrains.rd.ui.bindable.getAction
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.ui.bindable.views.utils.BeControlHost
import com.jetbrains.rdclient.editors.TEXT_CONTROL_ID_KEY
import com.jetbrains.rdclient.ui.bindableUi.views.utils.OUTLINE_PROPERTY
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import java.awt.Insets
import java.awt.event.KeyEvent
import javax.swing.ImageIcon
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.event.HyperlinkEvent

class ViewBindersTest : UiHostTestBase() {
    @Test
    fun `every binder is registered and builds a component that follows its model`() {
        assertEquals(11, output.count { it.startsWith("  extension com.jetbrains.rd.ui.viewBinder") })

        val box = BeExpandableTextBox().apply { text.set("given") }
        val field = box.getView(lifetime) as ExpandableTextField
        assertEquals("given", field.text)
        val triggers = ArrayList<ValidationTrigger>()
        box.revalidate.advise(lifetime) { triggers += it }
        field.text = "typed"
        box.placeholder.set("hint")
        box.validationResult.set(BeValidationResult("bad", BeValidationSeverity.Error))
        box.enabled.set(false)
        assertEquals("typed", box.text.value)
        assertEquals("hint", field.emptyText.text)
        assertEquals("error" to "bad", field.getClientProperty(OUTLINE_PROPERTY) to field.toolTipText)
        assertFalse(field.isEnabled)
        assertEquals(listOf(ValidationTrigger.ValueChanged), triggers)

        val status = BeTextPanel()
        val panel = getView(status, lifetime) as TextPanel.WithIconAndArrows
        status.text.set("Ready")
        status.icon.set(IconModel("status.ok"))
        status.visible.set(ControlVisibility.Hidden)
        assertEquals("Ready", panel.text)
        assertEquals("status.ok", (panel.icon as ImageIcon).description)
        assertFalse(panel.isVisible)

        val label = BeDslLabel().apply { text.set("<a href='more'>more</a>") }
        val links = ArrayList<String>()
        label.linkClicked.advise(lifetime) { links += it }
        val dsl = label.getView(lifetime) as DslLabel
        dsl.fireHyperlinkUpdate(HyperlinkEvent(dsl, HyperlinkEvent.EventType.ACTIVATED, null, "more"))
        assertEquals(listOf("more"), links)

        val error = assertThrows(IllegalStateException::class.java) { BeSpinner(0, 1).getView(lifetime) }
        assertTrue(error.message!!.contains("BeSpinner"))
    }

    @Test
    fun `a grid-bag panel places its children by their JSON constraints and rebuilds on a new list`() {
        val constraints = ViewRegistry.gson.fromJson("""{"gridx":2,"weightx":0.5,"fill":1,"insets":{"top":3,"left":4,"bottom":0,"right":0}}""",
                                                     GridBagConstraints::class.java)
        assertEquals(listOf(2, 0.5, GridBagConstraints.BOTH, Insets(3, 4, 0, 0)),
                     listOf(constraints.gridx, constraints.weightx, constraints.fill, constraints.insets))
        assertEquals(GridBagConstraints.RELATIVE, constraints.gridy)

        val first = BeDslLabel()
        val grid = BeGridBagLayoutPanel()
        grid.items.set(listOf(BeControlWithConstraints(first, """{"gridx":1}""")))
        val panel = grid.getView(lifetime) as JPanel
        val layout = panel.layout as GridBagLayout
        assertEquals(1, layout.getConstraints(panel.getComponent(0)).gridx)

        // The old children's lifetime ends with the list: their links no longer reach the model.
        val oldLabel = panel.getComponent(0) as DslLabel
        val links = ArrayList<String>()
        first.linkClicked.advise(lifetime) { links += it }
        grid.items.set(listOf(BeControlWithConstraints(BeDslLabel(), """{"gridy":3}"""), BeControlWithConstraints(BeDslLabel(), "{}")))
        oldLabel.fireHyperlinkUpdate(HyperlinkEvent(oldLabel, HyperlinkEvent.EventType.ACTIVATED, null, "x"))
        assertEquals(emptyList<String>(), links)
        assertEquals(2, panel.componentCount)
        assertEquals(3, layout.getConstraints(panel.getComponent(0)).gridy)
    }

    @Test
    fun `a dynamic container swaps its content and offers the content's action`() {
        val container = BeDynamicControlContainer()
        val hostPanel = container.getView(lifetime) as BeControlHost
        assertEquals(0, hostPanel.componentCount)
        assertEquals(RdUiBundle.message("becontrols.dynamic.content.action.failed"), (container.getAction(lifetime) as EmptyAction).text)

        container.content.set(BeDslLabel())
        assertTrue(hostPanel.getComponent(0) is DslLabel)
        container.content.set(BeEditorComboBox().apply { items.set(listOf("a", "b")); text.set("b") })
        assertEquals(1, hostPanel.componentCount)
        val action = container.getAction(lifetime) as ComponentActionWrapper
        assertEquals("b", (action.createCustomComponent() as javax.swing.JComboBox<*>).selectedItem)
        // Content without an action falls back to the placeholder.
        container.content.set(BeDslLabel())
        assertTrue(container.getAction(lifetime) is EmptyAction)
    }

    @Test
    fun `a new editor shows the model's text highlighted by key and follows enabled and visible`() {
        val keyword = TextAttributes()
        TextAttributesRegistrationHost.getInstance().register("KEYWORD", keyword)
        val model = BeEditor(host.project.basePath, BeEditorText()).apply { isReadonly.set(true) }
        val component = model.getView(lifetime)
        val editor = EditorFactory.getInstance().allEditors.single { it.component === component } as EditorEx
        assertSame(host.project, editor.project)

        model.text.text.set(RichAttributedTextModel(listOf(
            RichAttributedTextPart("ab", "KEYWORD"), RichAttributedTextPart("c", null), RichAttributedTextPart("de", "UNKNOWN"))))
        flushEdt()
        assertEquals("abcde", editor.document.text)
        assertFalse(editor.document.isWritable)
        val highlighters = DocumentMarkupModel.forDocument(editor.document, null, false)!!.allHighlighters
        assertEquals(listOf(0 to 2, 3 to 5), highlighters.map { it.startOffset to it.endOffset })
        assertSame(keyword, highlighters[0].textAttributes)

        model.enabled.set(false)
        model.visible.set(ControlVisibility.Hidden)
        assertFalse(component.isEnabled || component.isVisible)
        lifetime.terminate()
        assertTrue(editor.isDisposed)
    }

    @Test
    fun `an existing editor is embedded by its id, forwards keys, and a missing one shows a label`() {
        val id = TextControlId_Unknown(RdId(7), ByteArray(0))
        val missing = BeEditorImpl(TextControlId_Unknown(RdId(8), ByteArray(0)))
        assertEquals("Editor not found", (missing.getView(lifetime) as JLabel).text)
        assertEquals("Editor not found", (BeEditorFragment(missing, 0, 1, false, false).getView(lifetime) as JLabel).text)

        val editor = EditorFactory.getInstance().createEditor(EditorFactory.getInstance().createDocument("x\ny"), null) as EditorEx
        editor.putUserData(TEXT_CONTROL_ID_KEY, id)
        lifetime.onTermination { EditorFactory.getInstance().releaseEditor(editor) }
        val model = BeEditorImpl(id).apply {
            transferAllKeyEvents.set(true)
            contextMenuGroupId.set("Group")
            scrollPaneCustomization.set(BeEditorScrollPaneCustomization().apply { verticalLeadingComponent.set(BeDslLabel()) })
        }
        val keys = ArrayList<BeKeyEvent>()
        model.keyEvent.advise(lifetime) { keys += it }
        assertSame(editor.component, model.getView(lifetime))
        assertEquals("Group", editor.contextMenuGroupId)
        assertTrue(editor.scrollPane.verticalScrollBar.components.any { it is DslLabel })
        val press = KeyEvent(editor.contentComponent, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a')
        editor.contentComponent.keyListeners.forEach { it.keyPressed(press) }
        assertEquals(BeKeyEvent(BeKeyEventType.Pressed, KeyEvent.VK_A, 'a', KeyEvent.KEY_LOCATION_UNKNOWN, 0), keys.single())

        val fragment = BeEditorFragment(model, 1, 2, false, true).getView(lifetime) as EditorFragmentComponent
        assertSame(editor, fragment.editor)
    }
}
