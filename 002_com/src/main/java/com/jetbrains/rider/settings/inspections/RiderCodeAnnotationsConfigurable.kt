/*
 * Builds the code annotations settings page from a page model that arrives through a callback.
 * createComponent returns a root panel holding a loading spinner and asks the current
 * SettingsViewModelHost for the "CodeAnnotations" page. The callback, populatePage, replaces the
 * spinner with a one-column form. Each control writes straight to the RdCodeAnnotationsPage model
 * from its listener, and the buttons and the link fire model signals, so isModified and apply do
 * no work. The loading panel's lifetime is tied to myLoadingDisposable, which disposeUIResources
 * releases.
 */
package com.jetbrains.rider.settings.inspections

import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.ComboBox
import com.intellij.openapi.util.Disposer
import com.intellij.ui.CheckboxTree
import com.intellij.ui.CheckboxTreeListener
import com.intellij.ui.CheckedTreeNode
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.ui.components.JBScrollPane
import com.intellij.ui.components.labels.LinkLabel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.rd.ui.fillWidthButDoNotOverflow
import com.jetbrains.rd.ui.icons.fromModel
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rd.util.reactive.hasTrueValue
import com.jetbrains.rd.util.reactive.valueOrThrow
import com.jetbrains.rdclient.util.idea.ui.append
import com.jetbrains.rdclient.util.idea.ui.toRichText
import com.jetbrains.rider.model.OptionsPageContentBase
import com.jetbrains.rider.model.RdCodeAnnotationsNamespace
import com.jetbrains.rider.model.RdCodeAnnotationsPage
import com.jetbrains.rider.settings.IRiderViewModelConfigurable
import com.jetbrains.rider.settings.RiderSettingsBundle
import com.jetbrains.rider.settings.SettingsViewModelHost
import java.awt.BorderLayout
import java.awt.Color
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.BoxLayout
import javax.swing.JButton
import javax.swing.JCheckBox
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.JTree

class RiderCodeAnnotationsConfigurable(val project: Project) : SearchableConfigurable,
                                                               IRiderViewModelConfigurable
{
    // Matches the page id requested from the view model host in createComponent.
    override val reSharperPagesId: Iterable<String> get() = listOf("CodeAnnotations")
    override fun getId() = "RiderCodeAnnotations"
    override fun getDisplayName() = RiderSettingsBundle.message("RiderCodeAnnotationsConfigurable.configurable.name.code.annotations")

    // Edits reach the model as they happen through the control listeners, so the page never
    // reports pending changes.
    override fun isModified() = false

    override fun apply() {
    }

    // Parent of the loading panel; disposing it in disposeUIResources releases that panel.
    private val myLoadingDisposable = Disposer.newDisposable()

    override fun disposeUIResources() {
        Disposer.dispose(myLoadingDisposable)
    }

    override fun createComponent(): JComponent {
        val root = BorderLayoutPanel()
        val loadingPanel = JBLoadingPanel(BorderLayout(), myLoadingDisposable)
        loadingPanel.startLoading()
        root.addToCenter(loadingPanel)

        // If no host is current, no request is made and the spinner stays. The callback may run
        // after this method returns, so populatePage rebuilds root in place.
        SettingsViewModelHost.getCurrentInstance()?.requestPage("CodeAnnotations") { page ->
            populatePage(loadingPanel, root, page)
        }

        return root
    }

    override fun getHelpTopic() = "Settings_Inspection_Settings_Code_Annotations";

    private fun populatePage(loadingPanel: JBLoadingPanel, root: BorderLayoutPanel, page: OptionsPageContentBase) {

        // Any other page type throws ClassCastException here.
        val typedPage = page as RdCodeAnnotationsPage

        val panel = JPanel(GridBagLayout())
        val constraints = GridBagConstraints()

        // The spinner is stopped and removed before the form goes in, so root holds only the form.
        loadingPanel.stopLoading()
        root.removeAll()

        // Wrapping the rich text in <html> makes Swing render it as HTML.
        val descriptionLabel =
                JLabel("<html>" + typedPage.generalText.toRichText(Color(0)) + "</html>").fillWidthButDoNotOverflow()
        val gotoPackageLinkLabel = LinkLabel<Any>("JetBrains.Annotations", null) { _, _ ->
            typedPage.gotoPackage.fire()
        }
        // An em dash joins the package text to the link placed on its left.
        val refersToJetBrainsAnnotationsLabel = JLabel(" \u2014 " + typedPage.packageText)
        

        val propagateAnnotationsCheckBox = JCheckBox(typedPage.propagateText, typedPage.propagateAnnotations.hasTrueValue)
        // A change listener runs on every button model change, such as rollover or press, so the
        // same value can be set several times.
        propagateAnnotationsCheckBox.addChangeListener {
            typedPage.propagateAnnotations.set(propagateAnnotationsCheckBox.isSelected)
        }

        val defaultNamespaceText = JLabel(typedPage.defaultNamespaceText + " ")
        val defaultNamespaceChoice = ComboBox<String>(typedPage.defaultNamespaceOptions.toTypedArray())
        // Throws if the model has no selected namespace yet.
        defaultNamespaceChoice.selectedItem = typedPage.selectedDefaultNamespace.valueOrThrow
        defaultNamespaceChoice.addActionListener {
            typedPage.selectedDefaultNamespace.set(defaultNamespaceChoice.selectedItem as String)
        }

        val nullabilitySuggestionLabel =
              JLabel("<html>"+typedPage.nullabilitySuggestionText.toRichText(Color(0)) + "</html>").fillWidthButDoNotOverflow()
        // HTML ignores raw newlines, so each one becomes <br> to keep the line breaks.
        val customNamespaceDescriptionLabel =
                JLabel("<html>"+typedPage.customNamespaceText.toRichText(Color(0)).toString().replace("\n", "<br>") + "</html>").fillWidthButDoNotOverflow()

        // Hidden root with one child per available namespace; a child starts checked only when its
        // isEnabled holds true.
        val root1 = CheckedTreeNode()
        for (namespace in typedPage.availableNamespaces) {
            val node = CheckedTreeNode(namespace)
            node.isChecked = namespace.isEnabled.hasTrueValue
            root1.add(node)
        }

        val checkboxTree = CheckboxTree(MyRenderer(), root1)
        checkboxTree.addCheckboxTreeListener(object : CheckboxTreeListener {
            override fun nodeStateChanged(node: CheckedTreeNode) {
                // Only namespace nodes write back, so a state change on the root is ignored.
                if (node.userObject is RdCodeAnnotationsNamespace) {
                    (node.userObject as RdCodeAnnotationsNamespace).isEnabled.set(node.isChecked)
                }
            }

            override fun beforeNodeStateChanged(node: CheckedTreeNode) {
            }

            override fun mouseDoubleClicked(node: CheckedTreeNode) {
            }
        })


        val sourceCodeLabel = JLabel(typedPage.sourceText)

        val makeInternalCheckBox = JCheckBox("internal", typedPage.makeInternal.hasTrueValue)
        makeInternalCheckBox.addChangeListener {
            typedPage.makeInternal.set(makeInternalCheckBox.isSelected)
        }

        val copyToClipboardButton = JButton(typedPage.copyText)
        copyToClipboardButton.addActionListener {
            typedPage.copyCode.fire()
        }

        // Lays the form out as one column of rows: gridy grows by one per row. The shared
        // constraints keep fill, insets and weights from the row before, so each step resets only
        // what differs. For example, insetsLeft(24) set for the default namespace row also indents
        // the nullability label below it.
        constraints.gridx = 0
        constraints.gridy = 0
        constraints.anchor = GridBagConstraints.WEST
        constraints.fill = GridBagConstraints.HORIZONTAL
        panel.add(descriptionLabel, constraints)

        val refersToJetbrainsAnnotationsWithGotoLinkPanel = BorderLayoutPanel()
        refersToJetbrainsAnnotationsWithGotoLinkPanel.addToLeft(gotoPackageLinkLabel)
        refersToJetbrainsAnnotationsWithGotoLinkPanel.addToCenter(refersToJetBrainsAnnotationsLabel)
        constraints.gridy++
        constraints.fill = GridBagConstraints.NONE
        constraints.insets = JBUI.insets(8, 0, 8, 0)
        panel.add(refersToJetbrainsAnnotationsWithGotoLinkPanel, constraints)

        constraints.gridy++
        constraints.insets = JBUI.insets(0)
        panel.add(propagateAnnotationsCheckBox, constraints)

        val defaultNamespaceChooserPanel = BorderLayoutPanel()
        defaultNamespaceChooserPanel.addToLeft(defaultNamespaceText)
        defaultNamespaceChooserPanel.addToCenter(defaultNamespaceChoice)
        constraints.gridy++
        constraints.insets = JBUI.insetsLeft(24)
        panel.add(defaultNamespaceChooserPanel, constraints)

        constraints.gridy++
        constraints.fill = GridBagConstraints.HORIZONTAL
        panel.add(nullabilitySuggestionLabel, constraints)

        // Replaces the indent of 24 on the left with a gap of 8 on top; fill stays horizontal.
        constraints.gridy++
        constraints.insets = JBUI.insetsTop(8)
        panel.add(customNamespaceDescriptionLabel, constraints)

        constraints.gridy++
        constraints.fill = GridBagConstraints.BOTH
        // The tree row is the only one with nonzero weight, so it takes all extra width and
        // height; weights go back to zero after it.
        constraints.weightx = 1.0
        constraints.weighty = 1.0
        constraints.insets = JBUI.insets(0)
        // Five visible rows set the scroll pane's preferred height.
        checkboxTree.visibleRowCount = 5
        panel.add(JBScrollPane(checkboxTree), constraints)

        constraints.gridy++
        constraints.fill = GridBagConstraints.NONE
        constraints.weightx = 0.0
        constraints.weighty = 0.0
        panel.add(sourceCodeLabel, constraints)

        val makeAnnotationsLabelPanel = JPanel()
        makeAnnotationsLabelPanel.layout = BoxLayout(makeAnnotationsLabelPanel, BoxLayout.LINE_AXIS)
        makeAnnotationsLabelPanel.add(JLabel(RiderSettingsBundle.message("RiderCodeAnnotationsConfigurable.label.make.annotations") + " "))
        makeAnnotationsLabelPanel.add(makeInternalCheckBox)
        // This indent also carries over to the copy button row.
        constraints.gridy++
        constraints.insets = JBUI.insetsLeft(24)
        panel.add(makeAnnotationsLabelPanel, constraints)

        constraints.gridy++
        panel.add(copyToClipboardButton, constraints)

        root.addToCenter(panel)
        // Root was already shown with the spinner, so it is laid out and repainted after its
        // children change.
        root.validate()
        root.repaint()
    }

    // Draws each namespace node as its model icon followed by its name; the root node holds no
    // namespace and gets no text.
    private class MyRenderer : CheckboxTree.CheckboxTreeCellRenderer() {
        override fun customizeRenderer(tree: JTree, value: Any, selected: Boolean, expanded: Boolean, leaf: Boolean, row: Int, hasFocus: Boolean) {
            val node = value as CheckedTreeNode
            if (node.userObject is RdCodeAnnotationsNamespace) {
                val namespace = node.userObject as RdCodeAnnotationsNamespace
                textRenderer.icon = namespace.icon.fromModel()
                textRenderer.append(namespace.namespaceName, null)
            }
        }
    }
}
