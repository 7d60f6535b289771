/*
 * Builds a debugger popup pane with a header row above a content pane that a subclass supplies,
 * stacked vertically by MigLayout. The header holds a bold title and a one-row action toolbar.
 * Subclasses name the toolbar's action group and create the content; initPane must run before
 * title or header is read, since both are set only there. The pane's size starts from a size saved
 * per key in WindowStateService, never below the minimum. For as long as the lifetime lasts, the
 * pinned flag of the shared state switches the borders and header opacity, and the pane offers the
 * session and itself to actions through uiDataSnapshot.
 */
package com.jetbrains.rider.debugger.components

import com.intellij.openapi.actionSystem.ActionManager
import com.intellij.openapi.actionSystem.DataSink
import com.intellij.openapi.actionSystem.DefaultActionGroup
import com.intellij.openapi.actionSystem.UiDataProvider
import com.intellij.openapi.actionSystem.toolbarLayout.ToolbarLayoutStrategy
import com.intellij.openapi.util.WindowStateService
import com.intellij.util.ui.JBDimension
import com.intellij.util.ui.JBUI
import com.intellij.xdebugger.XDebugSession
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rider.ui.themes.RiderTheme

import java.awt.Dimension

import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.border.LineBorder

import net.miginfocom.swing.MigLayout

import org.jetbrains.annotations.Nls

@Suppress("LeakingThis")
abstract class RiderPaneWithTitle(
  @Nls(capitalization = Nls.Capitalization.Title)
  private val titleName: String,
  val state: RiderPopupBalloonState,
  protected val lifetime: Lifetime,
  private val session: XDebugSession
) : JPanel(
  MigLayout("fill, novisualpadding, ins 0, gap 0, flowy, hidemode 3", "", "[min!][grow]")
),
    UiDataProvider {

  /**
   * Assigned only in initPane; reading it before that throws UninitializedPropertyAccessException.
   */
  lateinit var title: JComponent
  lateinit var header: JPanel

  fun initPane() {
    // The minimum also acts as the floor for the preferred size computed on the next line, so a
    // subclass override of getPaneMinimumSize changes both.
    minimumSize = getPaneMinimumSize()
    preferredSize = getPreferredPaneSize()
    background = JBUI.CurrentTheme.ToolWindow.headerBackground()

    // Detach the resize listener when the lifetime terminates
    val resizeListener = PaneResizeListener(this)
    addComponentListener(resizeListener)
    lifetime.onTermination { removeComponentListener(resizeListener) }

    title = JPanel(
      MigLayout(
        "fillx, novisualpadding, ins 0, gap 0, ay center",
        // grow => let the column take the remaining space
        // min! => freeze the size of the column to the minimum value, and don't let it grow beyond that
        "[grow][min!]",
      )
    ).apply titlePanel@{
      border = JBUI.Borders.emptyLeft(4)
      isOpaque = false

      add(JLabel(titleName).apply {
        font = JBUI.Fonts.label().asBold()
      })

      // The toolbar is horizontal, and its target is the title panel, so its actions take their
      // data context from that panel's parents, including this pane's uiDataSnapshot.
      val toolbar = ActionManager.getInstance().createActionToolbar(
        "Rider.Debugger.Popup",
        getToolbarActionGroup(),
        true
      ).apply {
        targetComponent = this@titlePanel
        // Keeps all actions on one row so the toolbar stays in the title's frozen [min!] column.
        layoutStrategy = ToolbarLayoutStrategy.NOWRAP_STRATEGY
      }.component.apply {
        isOpaque = false
        border = JBUI.Borders.empty()
      }

      // Ensure heights are scaled between low dpi and high dpi
      add(toolbar, "wmin pref, gaptop ${JBUI.scale(1)}px, hmin pref")
    }

    header = JPanel(
      MigLayout("fillx, novisualpadding, ins 0, gap 0")
    ).apply {
      background = RiderTheme.contrastHeaderBackground
      add(title, "growx")
    }

    add(header, "growx")
    // The content fills the [grow] row, inset by 1 at the top and 4 on the other sides.
    add(createContentPane().apply { border = JBUI.Borders.empty(1, 4, 4, 4) }, "grow")


    val pinnedLineBorder = LineBorder(JBUI.CurrentTheme.CustomFrameDecorations.separatorForeground())
    val unpinnedLineBorder = JBUI.Borders.empty(2, 0)

    // Used when unpinned: a one-pixel bottom separator under the header, combined with the 2-pixel
    // vertical padding.
    val borderFull = JBUI.Borders.merge(JBUI.Borders.customLine(JBUI.CurrentTheme.CustomFrameDecorations.separatorForeground(), 0, 0, 1, 0), unpinnedLineBorder, true)

    // Pinned: the whole pane gets a line border and the header paints its background. Unpinned:
    // only the header has a bottom separator and the pane has no visible border.
    state.pinned.advise(lifetime) { value ->
      if (value) {
        header.isOpaque = true
        header.border = unpinnedLineBorder
        this@RiderPaneWithTitle.border = pinnedLineBorder
      } else {
        header.isOpaque = false
        header.border = borderFull
        this@RiderPaneWithTitle.border = JBUI.Borders.empty()
      }
    }
  }

  private fun getToolbarActionGroup(): DefaultActionGroup {
    // Throws if the id maps to no action or to an action that is not a DefaultActionGroup.
    val actionGroup = ActionManager.getInstance().getAction(this.getActionGroupId()) as DefaultActionGroup
    return actionGroup
  }

  protected abstract fun getActionGroupId(): String

  protected abstract fun createContentPane(): JComponent

  protected open fun getPaneMinimumSize() = JBDimension(500, 260)

  private fun getPreferredPaneSize() : Dimension {
    val defaultSize = getPaneMinimumSize()
    val sizeKey = getSizeKey()
    val savedSize = WindowStateService.getInstance(session.getProject()).getSize(sizeKey) ?: return defaultSize
    // With the default 500x260, a saved 600x200 is too short and yields 500x260, while a saved
    // 700x300 is kept; both dimensions must reach the minimum.
    return if (savedSize.height < defaultSize.height() || savedSize.width < defaultSize.width()) defaultSize else savedSize
  }

  /**
   * The runtime class name is the default key, so each subclass stores its size separately.
   */
  protected open fun getSizeKey() = this::class.java.name

  override fun uiDataSnapshot(sink: DataSink) {
    sink.set(XDebugSession.DATA_KEY, session)
    sink.set(RIDER_DEBUGGER_POPUP_KEY, this)
  }
}
