package com.jetbrains.rider.settings

import com.intellij.openapi.extensions.ExtensionPointName
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.ConfigurableProvider
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.profile.codeInspection.ui.ErrorsConfigurableProvider
import com.intellij.ui.CheckboxTree
import com.intellij.ui.CheckedTreeNode
import com.intellij.ui.EditorNotificationPanel
import com.intellij.ui.FilterComponent
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.ui.components.labels.LinkLabel
import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.framework.FrameworkMarshallers
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.ide.model.IconModel
import com.jetbrains.rd.ide.model.RichTextModel
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.adviseEternal
import com.jetbrains.rider.HostTestBase
import com.jetbrains.rider.model.InspectionBoolSettingModel
import com.jetbrains.rider.model.InspectionLanguageGroupModel
import com.jetbrains.rider.model.OptionsPageContentBase
import com.jetbrains.rider.model.RdCodeAnnotationsNamespace
import com.jetbrains.rider.model.RdCodeAnnotationsPage
import com.jetbrains.rider.model.RdLanguageModel
import com.jetbrains.rider.settings.inspections.CheckBoxEditor
import com.jetbrains.rider.settings.inspections.CheckBoxRenderer
import com.jetbrains.rider.settings.inspections.RiderCSharpInspectionsPage
import com.jetbrains.rider.settings.inspections.RiderCodeAnnotationsConfigurable
import com.jetbrains.rider.settings.inspections.RiderInspectionTreeRenderer
import com.jetbrains.rider.settings.inspections.RiderTabbedInspectionSettings
import com.jetbrains.rider.settings.simple.SimpleOptionsPage
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import java.awt.Container
import javax.swing.JCheckBox
import javax.swing.JComboBox
import javax.swing.JComponent
import javax.swing.JTabbedPane
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.event.CellEditorListener
import javax.swing.event.ChangeEvent

class SettingsPagesTest : HostTestBase() {
    private val dialog = LifetimeDefinition()
    private val pages = HashMap<String, OptionsPageContentBase>()

    @AfterEach
    fun closeDialog() = dialog.terminate()

    private fun openSettingsDialog() {
        val getPage = RdCall<String, OptionsPageContentBase>(FrameworkMarshallers.String, FrameworkMarshallers.create(OptionsPageContentBase::class, { error("not read") }, { _, _ -> }))
        getPage.set { id -> pages.getValue(id) }
        SettingsViewModelHost.open(dialog, getPage)
    }

    private inline fun <reified T> JComponent.find(): List<T> = UIUtil.uiTraverser(this).traverse().filterIsInstance<T>()

    private fun configurables(point: String, project: Boolean = false): List<Any> =
        ExtensionPointName<Any>("com.intellij.$point").let { if (project) it.getExtensions(this.project) else it.extensions }

    @Test
    fun `code annotations page shows the backend's page and writes edits straight back`() {
        val page = RdCodeAnnotationsPage(RichTextModel(emptyList()), "the package", "Propagate", "Default namespace:", listOf("A", "B"),
                                         RichTextModel(emptyList()), RichTextModel(emptyList()),
                                         listOf(RdCodeAnnotationsNamespace("My.Annotations", IconModel("namespace"))), "Source:", "Copy")
        page.selectedDefaultNamespace.set("A")
        page.availableNamespaces[0].isEnabled.set(true)
        page.bind()
        assertTrue(page.availableNamespaces[0].isBound)
        pages["CodeAnnotations"] = page
        val configurable = configurables("projectConfigurable", project = true).filterIsInstance<RiderCodeAnnotationsConfigurable>().single()
        assertEquals("RiderCodeAnnotations", configurable.id)
        assertTrue(configurable.createComponent().find<JBLoadingPanel>().single().isLoading, "no settings dialog: it keeps loading")

        openSettingsDialog()
        val root = configurable.createComponent()
        assertTrue(root.find<JBLoadingPanel>().isEmpty())
        var gotoPackage = 0
        page.gotoPackage.adviseEternal { gotoPackage++ }
        root.find<LinkLabel<*>>().single().doClick()
        assertEquals(1, gotoPackage)
        root.find<JCheckBox>().first { it.text == "Propagate" }.isSelected = true
        assertEquals(true, page.propagateAnnotations.valueOrNull)
        root.find<JComboBox<*>>().single().selectedItem = "B"
        assertEquals("B", page.selectedDefaultNamespace.valueOrNull)
        val tree = root.find<CheckboxTree>().single()
        val node = (tree.model.root as CheckedTreeNode).getChildAt(0) as CheckedTreeNode
        assertTrue(node.isChecked)
        tree.setNodeState(node, false)
        assertEquals(false, page.availableNamespaces[0].isEnabled.valueOrNull)
        assertFalse(configurable.isModified)
    }

    @Test
    fun `backend option pages have their ids, and the CQRS page is offered only in internal mode`() {
        val pages = configurables("applicationConfigurable")
        val simple = pages.filterIsInstance<SimpleOptionsPage>().associateBy { it.id }
        assertEquals(setOf("RiderCodeInspectionGeneratedSettingsId", "EntityFrameworkAnalysisSettingsId"), simple.keys)
        assertEquals("Settings_Inspection_Settings_Generated_Code", simple.getValue("RiderCodeInspectionGeneratedSettingsId").helpTopic)
        assertEquals("Entity Framework", simple.getValue("EntityFrameworkAnalysisSettingsId").displayName)

        val cqrs = pages.filterIsInstance<ConfigurableProvider>().single()
        assertFalse(cqrs.canCreateConfigurable())
        System.setProperty("idea.is.internal", "true")
        try {
            assertTrue(cqrs.canCreateConfigurable())
        }
        finally {
            System.clearProperty("idea.is.internal")
        }
        val page = cqrs.createConfigurable() as SearchableConfigurable
        assertEquals("CqrsValidationSettingsId" to "CQRS Validation", page.id to page.displayName)

        openSettingsDialog()
        this.pages["EntityFrameworkAnalysisSettings"] = object : OptionsPageContentBase() {
            override fun deepClone() = this
        }
        assertFalse(simple.getValue("EntityFrameworkAnalysisSettingsId").createComponent().let { it as JBLoadingPanel }.isLoading)
    }

    @Test
    fun `inspection rows render with the filter, and only inspections show a box`() {
        val page = configurables("applicationConfigurable").filterIsInstance<RiderCSharpInspectionsPage>().single()
        assertEquals("InspectionSeverity.C#", page.id)
        val component = page.createComponent()
        val filter = component.find<FilterComponent>().single()
        filter.filter = "null"
        val renderer = RiderInspectionTreeRenderer(filter)
        val tree = JTree()

        renderer.getTreeCellRendererComponent(tree, CheckedTreeNode(InspectionLanguageGroupModel(RdLanguageModel("C#"))), false, false, false, 0, false)
        assertFalse(renderer.myCheckbox.isVisible)
        assertEquals("C#", renderer.textRenderer.toString())

        val setting = InspectionBoolSettingModel("Check for null")
        renderer.getTreeCellRendererComponent(tree, CheckedTreeNode(setting), false, false, false, 0, false)
        assertEquals("Check for null", renderer.textRenderer.toString())
        assertEquals(java.awt.Color.GRAY, renderer.textRenderer.getFragmentAttributes(0).fgColor, "a setting of a disabled inspection is grayed")
        assertTrue(renderer.textRenderer.getFragmentAttributes(1).style and 1 != 0, "the filter match is bold")
        assertFalse(renderer.myCheckbox.isVisible)

        val table = JTable()
        assertFalse((CheckBoxRenderer().getTableCellRendererComponent(table, setting, false, false, 0, 0) as JCheckBox).isEnabled)
        setting.isEnabled.set(true)
        setting.value.set(true)
        val box = CheckBoxRenderer().getTableCellRendererComponent(table, setting, false, false, 0, 0) as JCheckBox
        assertTrue(box.isEnabled && box.isSelected)

        val editor = CheckBoxEditor()
        var stops = 0
        editor.addCellEditorListener(object : CellEditorListener {
            override fun editingStopped(e: ChangeEvent) { stops++ }
            override fun editingCanceled(e: ChangeEvent) {}
        })
        repeat(3) { editor.getTableCellEditorComponent(table, setting, false, 0, 0) }
        editor.checkBox.doClick()
        assertEquals(1, stops, "one toggle ends the edit once")
        assertEquals(false, editor.cellEditorValue)
        assertTrue(editor.getTableCellEditorComponent(table, "text", false, 0, 0) !is JCheckBox)
    }

    @Test
    fun `inspection page wrappers add the language tab or the highlighting warning`() {
        val providers = ExtensionPointName<ErrorsConfigurableProvider>("com.intellij.errorsConfigurableProvider").getExtensions(project)
        val tabbed = providers[0].createConfigurable()
        assertInstanceOf(RiderTabbedInspectionSettings::class.java, tabbed)
        val tabs = tabbed.createComponent() as JTabbedPane
        assertEquals(listOf("Inspections", "C#"), (0 until tabs.tabCount).map { tabs.getTitleAt(it) })

        val other = providers[1].createConfigurable().createComponent() as Container
        assertInstanceOf(EditorNotificationPanel::class.java, other.getComponent(0))
    }
}
