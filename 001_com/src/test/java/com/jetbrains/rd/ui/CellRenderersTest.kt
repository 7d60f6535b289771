package com.jetbrains.rd.ui

import com.intellij.ide.IdeBundle
import com.intellij.ui.JBIntSpinner
import com.intellij.ui.SimpleColoredComponent
import com.intellij.ui.components.JBTextArea
import com.intellij.ui.table.JBTable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.*
import com.jetbrains.rd.ide.model.EffectStyle
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RdColor
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.ide.model.RichTextPart
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import com.jetbrains.rd.ui.bindable.views.listControl.utils.BeGridUI.Companion.applyBackground
import com.jetbrains.rd.ui.bindable.views.listControl.utils.RdRendererCache
import com.jetbrains.rd.ui.bindable.views.listControl.utils.getDeepestRendererComponentByEvent
import com.jetbrains.rd.ui.bindable.views.listControl.utils.pathToRoot
import com.jetbrains.rd.ui.bindable.views.listControl.utils.tryGetSelectedItemBounds
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import java.awt.BorderLayout
import java.awt.Color
import java.awt.Dimension
import java.awt.Font
import java.awt.Rectangle
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import javax.swing.DefaultListModel
import javax.swing.JLabel
import javax.swing.JList
import javax.swing.JPanel
import javax.swing.border.EmptyBorder

class CellRenderersTest : UiHostTestBase() {
    private val cache = RdRendererCache()
    private val plain = RdCellSettings()

    private fun richText(text: String, gaps: BeGaps = BeGaps.DEFAULT) = BeRichText(BeTextSettings(BeFontStyle.Bold)).apply {
        this.text.set(RichTextModel(listOf(RichTextPart(text, Font.ITALIC, 0xFF00FF00.toInt(), EffectStyle.None))))
        settings.gaps.set(gaps)
        icon.set(IconModel("node"))
        tooltip.set("tip")
    }

    @Test
    fun `a registered renderer resets a pooled cell component from the model`() {
        val model = richText("first")
        val cell = cache.getComponent(model, null, plain) as SimpleColoredComponent
        assertEquals("first", cell.toString())
        assertEquals(Color(0, 255, 0), cell.getFragmentAttributes(0).fgColor)
        assertEquals(Font.ITALIC, cell.getFragmentAttributes(0).style)
        assertEquals("tip" to Font.BOLD, cell.toolTipText to cell.font.style)
        assertNotNull(cell.icon)
        val image = BufferedImage(200, 30, BufferedImage.TYPE_INT_RGB)
        cell.setSize(200, 30)
        cell.paint(image.graphics)
        assertTrue((0 until 200).any { x -> (0 until 30).any { y -> image.getRGB(x, y) == Color(0, 255, 0).rgb } }, "the run is painted in its colour")

        // Within one pass each cell gets its own component; after a reset of the counter they are handed out again.
        val second = cache.getComponent(richText("second", BeGaps.EMPTY), null, plain.copy(isSelected = true, hasFocus = true))
                as SimpleColoredComponent
        assertNotSame(cell, second)
        assertEquals(UIUtil.getTreeForeground(true, true), second.getFragmentAttributes(0).fgColor)
        assertEquals(0, second.ipad.left)
        cache.resetCounter()
        model.visible.set(ControlVisibility.Hidden)
        assertSame(cell, cache.getComponent(model, null, plain))
        assertFalse(cell.isVisible)

        // Text changes ask for a redraw; a control with no renderer gets a placeholder.
        var updates = 0
        cache.getByKey(model)!!.addUpdate(model, lifetime) { updates++ }
        model.text.set(RichTextModel(emptyList()))
        assertEquals(1, updates)
        assertEquals(IdeBundle.message("name.invalid"), (cache.getComponent(BeExpandableTextBox(), null, plain) as JLabel).text)
    }

    @Test
    fun `editing renderers write back, size table rows and wrap content with a style`() {
        val spinner = BeSpinner(1, 10).apply { value.set(4) }
        val editor = cache.getComponent(spinner, null, plain.copy(isEditor = true)) as JBIntSpinner
        assertEquals(4, editor.number)
        editor.number = 7
        assertEquals(7, spinner.value.value)
        cache.resetCounter()
        val next = BeSpinner(1, 10).apply { value.set(2) }
        val reused = cache.getComponent(next, null, plain.copy(isEditor = true)) as JBIntSpinner
        reused.number = 9
        assertEquals(7 to 9, spinner.value.value to next.value.value, "a reused editor writes back only to its own cell")

        val table = JBTable()
        (table.model as javax.swing.table.DefaultTableModel).addColumn("c", arrayOf("r0"))
        val area = cache.getComponent(BeTextArea(true, true, BeTextSettings(BeFontStyle.Plain)).apply { text.set("a\nb\nc") },
                                      table, plain.copy(row = 0, isEnabled = false)) as JBTextArea
        assertEquals(area.preferredSize.height, table.getRowHeight(0))
        assertFalse(area.isEnabled)

        val styled = BeStyleControl(spinner, listOf(BeSize(BeSizeKind.Preferred, 40, 20))).apply {
            backgroundColor.set(BeColorStyle(RdColor(1, 2, 3, 255)))
            margin.set(BeMarginStyle(BeMargin(1, 2, 3, 4)))
        }
        val wrapper = cache.getComponent(styled, null, plain)
        assertTrue(wrapper.getComponent(0) is JBIntSpinner)
        assertEquals(Color(1, 2, 3) to true, wrapper.background to wrapper.isOpaque)
        assertEquals(java.awt.Insets(2, 1, 4, 3), (wrapper.border as EmptyBorder).borderInsets)
        assertEquals(Dimension(40, 20), wrapper.preferredSize)
        assertTrue(cache.isEditable(styled))
        assertFalse(cache.isEditable(richText("x")))
    }

    @Test
    fun `cell backgrounds follow selection unless the cell cannot be selected or be opaque`() {
        val c = JPanel()
        c.applyBackground(plain.copy(isSelected = true), Color.RED, canBeSelected = false)
        assertEquals(Color.RED to true, c.background to c.isOpaque)
        c.applyBackground(plain.copy(isSelected = true, canBeOpaque = false), Color.RED)
        assertFalse(c.isOpaque)
        c.applyBackground(plain.copy(isSelected = true, hasFocus = true), Color.RED)
        assertEquals(UIUtil.getTreeSelectionBackground(true), c.background)
        c.applyBackground(plain, null)
        assertFalse(c.isOpaque)
        JPanel().apply { applyBackground(plain, null, canBeSelected = false); assertEquals(UIUtil.getTreeBackground(), background) }
    }

    @Test
    fun `tree helpers find the clicked renderer part, the path to a root and the selected item`() {
        val label = JLabel("x")
        val renderer = JPanel(BorderLayout()).apply { add(label) }
        val tree = JPanel(null).apply { setSize(200, 100); addNotify() }
        val click = MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, 50, 15, 50, 15, 1, false, MouseEvent.BUTTON1)
        assertSame(label, getDeepestRendererComponentByEvent(tree, renderer, Rectangle(10, 10, 100, 20), click))
        assertEquals(0, tree.componentCount)
        assertEquals(11, renderer.x)

        val root = JPanel()
        val middle = JPanel().also { root.add(it) }
        middle.add(label)
        assertEquals(listOf(label, middle), label.pathToRoot(root).toList())

        val list = JList(DefaultListModel<String>().apply { addElement("a"); addElement("b") }).apply { setSize(100, 100) }
        val holder = JPanel(null).apply { setSize(100, 100); add(list) }
        assertNull(holder.tryGetSelectedItemBounds())
        list.selectedIndex = 1
        val bounds = holder.tryGetSelectedItemBounds()!!
        assertSame(list, bounds.component)
        assertEquals(list.getCellBounds(1, 1), bounds.rectangle)
    }
}
