package com.jetbrains.rider.sharedSettings

import com.intellij.ide.ui.ToolbarSettings
import com.intellij.ide.ui.UISettings
import com.intellij.ide.util.PropertiesComponent
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.HostTestBase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ToolbarSettingsUpdaterTest : HostTestBase() {
  private val ui get() = UISettings.getInstance()
  private val toolbar get() = ToolbarSettings.getInstance()
  private val firstInclusion get() = PropertiesComponent.getInstance().getInt("ide.widget.toolbar.first.inclusion", 0)

  /** (new toolbar shown, old main toolbar shown, navigation bar shown) */
  private fun bars() = Triple(toolbar.isVisible, ui.showMainToolbar, ui.showNavigationBar)

  /** Runs the migration as its caller does: then records the version as applied. */
  private fun migrate(version: Int, firstSession: Boolean = false) {
    updateToolbarAndNavBarVisibility(version, firstSession)
    SettingVersions.lastVersions.navBarVisibility = version
  }

  private fun showOldToolbarOnly() {
    toolbar.isVisible = false
    ui.showMainToolbar = true
    ui.showNavigationBar = false
  }

  @Test
  fun `the new toolbar and navigation bar are switched on once per version, never with the old toolbar`() {
    assertEquals(Triple(false, true, false), bars())
    migrate(1)
    assertEquals(Triple(true, false, true), bars())
    assertEquals(1, firstInclusion)

    // The user's own choice stands until the version changes.
    showOldToolbarOnly()
    migrate(1)
    assertEquals(Triple(false, true, false), bars())

    // Both toolbars shown: the old one goes.
    toolbar.isVisible = true
    migrate(1)
    assertEquals(Triple(true, false, false), bars())

    // A new version switches again; the first inclusion stays as first recorded.
    showOldToolbarOnly()
    migrate(2, firstSession = true)
    assertEquals(Triple(true, false, true), bars())
    assertEquals(1, firstInclusion)
  }

  @Test
  fun `a new user's first session is recorded as such, and without the new toolbar only the navigation bar changes`() {
    migrate(1, firstSession = true)
    assertEquals(2, firstInclusion)

    Registry.setValue("ide.widget.toolbar", false)
    try {
      showOldToolbarOnly()
      migrate(2)
      assertEquals(Triple(false, true, true), bars())
    }
    finally {
      Registry.setValue("ide.widget.toolbar", true)
    }
  }
}
