package com.jetbrains.rider.ui

import com.intellij.ui.IdeUICustomization
import com.jetbrains.rd.platform.HostTestBase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertInstanceOf
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class RiderIdeUICustomizationTest : HostTestBase() {
  private val customization get() = IdeUICustomization.getInstance()

  @Test
  fun `the registered override words the UI in solutions`() {
    assertTrue("created application service ${IdeUICustomization::class.java.name}" in output)
    assertInstanceOf(RiderIdeUICustomization::class.java, customization)
    assertEquals("Explorer", customization.getProjectViewTitle(project))
    assertEquals("Solution", customization.projectMessage("tab.title.project"))
    assertEquals("Close All Solutions", customization.projectMessagePointer("action.close.all.projects.text").get())
    assertEquals("Next Solution Window", customization.getActionText("NextProjectWindow"))
    assertEquals("Switch to the next open solution window", customization.getActionDescription("NextProjectWindow"))
  }

  @Test
  fun `every redirected text exists and speaks of no project, names reach the texts that take them`() {
    val messages = listOf("message.build.project", "tab.title.project", "select.in.item.project.view", "scope.name.non.project.files",
                          "project.load.progress", "project.unsaved", "progress.title.project.loading.name",
                          "checkbox.include.non.project.items", "checkbox.include.non.project.files", "checkbox.include.non.project.symbols",
                          "popup.title.recent.projects", "title.new.project", "title.open.project", "prompt.open.project.in.new.frame",
                          "prompt.open.project.with.name.in.new.frame", "project.widget.open.projects", "project.widget.recent.projects")
      .map { customization.projectMessage(it, "App") }
    val pointers = listOf("close.project", "close.other.projects", "close.all.projects")
      .flatMap { listOf("action.$it.text", "action.$it.description") }.map { customization.projectMessagePointer(it).get() }
    val actions = listOf("MergeAllWindowsAction", "Debugger.FreezeInactiveThreadsAction", "Debugger.FreezeInactiveThreadsAmongSelected",
                         "OpenProjectWindows", "Debugger.ThawAllThreadsAction", "Debugger.FreezeActiveThreadAction", "NextProjectWindow",
                         "Performance.DumpThreads", "Debugger.ThawActiveThreadAction", "PreviousProjectWindow", "ToolsMenu")
      .map { customization.getActionText(it)!! } + customization.getActionDescription("PreviousProjectWindow")!!
    for (text in messages + pointers + actions + customization.getSelectAutopopupByCharsText()) {
      assertFalse("project" in text.lowercase(), text)
    }
    assertEquals("Loading solution App\u2026", messages[6])
    assertEquals("Open solution 'App' in a new window?", messages[14])
    assertFalse("App" in messages[5])
  }

  @Test
  fun `other keys, actions and themes keep the platform's answer`() {
    assertEquals("Project Structure", customization.projectMessage("title.project.structure"))
    assertEquals("Project Structure", customization.projectMessagePointer("title.project.structure").get())
    assertNull(customization.getActionText("EditorCopy"))
    assertNull(customization.getActionDescription("EditorCopy"))
    assertEquals("Rider Light", customization.getUiThemeEditorSchemeId("Islands Light", "Default"))
    assertEquals("Rider Dark", customization.getUiThemeEditorSchemeId("ExperimentalDark", null))
    assertEquals("Default", customization.getUiThemeEditorSchemeId("High Contrast", "Default"))
  }
}
