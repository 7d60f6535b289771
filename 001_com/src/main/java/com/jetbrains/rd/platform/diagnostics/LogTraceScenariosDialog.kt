package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.project.Project
import com.intellij.openapi.ui.DialogWrapper
import com.jetbrains.rd.RdPlatformBundle
import java.awt.GridLayout
import javax.swing.JCheckBox
import javax.swing.JComponent
import javax.swing.JPanel

/** One check box per known scenario, checked when enabled; OK saves the checked ones. */
class LogTraceScenariosDialog(project: Project?) : DialogWrapper(project) {
  private val registry = LogTraceScenariosRegistry.getInstance()
  private val boxes = LogTraceScenariosRegistry.allValues.values.sorted().map { scenario ->
    scenario to JCheckBox(scenario.name, scenario in registry.enabledScenarios()).apply {
      toolTipText = scenario.categories.joinToString(", ")
    }
  }

  init {
    setTitle(RdPlatformBundle.message("logs.trace.dialog.title"))
    init()
  }

  override fun createCenterPanel(): JComponent = JPanel(GridLayout(0, 1)).apply { boxes.forEach { add(it.second) } }

  override fun doOKAction() {
    registry.save(boxes.filter { it.second.isSelected }.map { it.first })
    super.doOKAction()
  }
}
