/*
 * Builds a debugger popup pane that shows one exception at a time from a composite exception
 * model, with a header row above a console holding the exception's full text. The header holds a
 * combo box labelled "n/m TypeName" when the model lists more than one exception, or else a plain
 * label with the short type name. A toolbar from the inner-exception action group sits beside it.
 * Picking an item in the combo goes through onSelectionChanged to showException, which records the
 * selection, updates the label and reprints the console. The constructor shows list[0] straight
 * away, so the list must not be empty. Actions reach the whole composite model through
 * uiDataSnapshot.
 */
package com.jetbrains.rider.debugger.exception.view

import com.intellij.execution.impl.ConsoleViewImpl
import com.intellij.execution.ui.ConsoleViewContentType
import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.UiDataProvider
import com.intellij.openapi.actionSystem.toolbarLayout.ToolbarLayoutStrategy
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.NlsSafe
import com.intellij.util.ui.JBUI
import com.jetbrains.rd.swing.selectedItemProperty
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseNotNull
import com.jetbrains.rider.debugger.components.RIDER_POPUP_EXCEPTION_KEY
import com.jetbrains.rider.debugger.exception.model.CompositeExceptionModel
import com.jetbrains.rider.model.debuggerWorker.ExceptionModel
import com.jetbrains.rider.ui.components.ComponentFactories
import com.jetbrains.rider.ui.components.base.Viewable
import com.jetbrains.rider.ui.components.exceptions.ExceptionPaneUtils

import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel

import kotlin.text.substringAfterLast

import net.miginfocom.swing.MigLayout

class ExceptionContentPane(
    private val exceptionModel: CompositeExceptionModel,
    lifeTime: Lifetime,
    val project: Project
) : Viewable<JComponent>, UiDataProvider {
  private var selected: ExceptionModel? = null

  /**
   * One column of two rows: the header row keeps its minimum height and the console row takes all
   * remaining space, with a scaled one-pixel vertical gap.
   */
  val pane: JPanel = object : JPanel(MigLayout("fill, novisualpadding, ins 0, gapx 0, gapy ${JBUI.scale(1)}px, flowy", "", "[min!][grow]")) {}
  private val typeField = JLabel()
  /**
   * The console is bound to the pane's lifetime, which is the same lifetime that bounds the combo
   * subscription.
   */
  private var consoleView: ConsoleViewImpl = ExceptionPaneUtils.getWrappedConsoleView(project, lifeTime)

  init {
    // The hard cast throws if this action id is missing or is not a DefaultActionGroup.
    val actionGroup = ActionManager.getInstance().getAction("Rider.Debugger.Inner.Exception.Popup") as DefaultActionGroup
    pane.add(JPanel(MigLayout("novisualpadding, fillx, ins 0, gap 0", "[]${JBUI.scale(5)}[min!]")).apply {
      // The combo appears only when there are two or more exceptions; with one, typeField is shown
      // and showException keeps its text current.
      if (exceptionModel.list.size > 1) {
        val combo = ComponentFactories.simpleCombo(exceptionModel.list) { describeExceptionTab(this@ExceptionContentPane, it) }
        // adviseNotNull skips null selections, so the console keeps its last exception while the
        // combo has nothing selected.
        combo.selectedItemProperty()

          .adviseNotNull(lifeTime) { onSelectionChanged(this@ExceptionContentPane, it) }

        add(combo, "pushx, wmin ${JBUI.scale(20)}")
      }
      else {
        add(typeField, "pushx, wmin ${JBUI.scale(20)}, gaptop ${JBUI.scale(5)}px, gapbottom ${JBUI.scale(5)}px")
      }

      with(ActionManager.getInstance().createActionToolbar("Rider.Debugger.Popup", actionGroup, true)) {
        component.isOpaque = false
        component.border = JBUI.Borders.empty()
        // The header panel is set as the toolbar's target component, so the toolbar's actions take
        // their data context from this pane's hierarchy.
        this.setTargetComponent(this@apply)
        layoutStrategy = ToolbarLayoutStrategy.NOWRAP_STRATEGY
        add(this.component, "wmin pref")
      }
    })

    consoleView.border = JBUI.Borders.empty()

    pane.add(consoleView, "grow")
    showException(exceptionModel.list[0])
  }

  override fun getView(): JComponent = pane

  private fun showException(ex: ExceptionModel) {
    selected = ex
    // The label is updated even when the combo is in use and the label is not on screen.
    typeField.text = getExceptionTypeName(ex)
    consoleView.clear()
    consoleView.print(ex.fullInfo, ConsoleViewContentType.NORMAL_OUTPUT)
    // Printing leaves the console scrolled to the end, so this scrolls it back to the first line.
    consoleView.scrollTo(0)
  }

  /**
   * Takes the text after the last dot, so "System.IO.IOException" becomes "IOException"; a type
   * with no dot is returned whole.
   */
  @NlsSafe
  private fun getExceptionTypeName(ex: ExceptionModel): String = ex.type.substringAfterLast(".")


  override fun uiDataSnapshot(sink: DataSink) {
    // Actions get the whole composite model, not only the selected exception.
    sink[RIDER_POPUP_EXCEPTION_KEY] = exceptionModel
  }

  companion object {
    /**
     * For the third of five exceptions this gives "3/5 IOException". indexOf matches by equality,
     * so two equal models both get the first one's number.
     */
    private fun describeExceptionTab(pane: ExceptionContentPane, it: ExceptionModel): String {
      val exEx = pane.exceptionModel.list
      val prefix = if (exEx.size == 1) {
        ""
      }
      else {
        val index = exEx.indexOf(it)
        "${(index + 1)}/${exEx.size} "
      }

      return "$prefix${pane.getExceptionTypeName(it)}"
    }

    private fun onSelectionChanged(pane: ExceptionContentPane, it: ExceptionModel) {
      pane.showException(it)
    }
  }
}
