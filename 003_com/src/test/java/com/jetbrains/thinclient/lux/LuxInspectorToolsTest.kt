package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import com.jetbrains.thinclient.lux.actions.EventModelListener
import com.jetbrains.thinclient.lux.actions.LuxInspectorDialog
import com.jetbrains.thinclient.lux.actions.SelectedComponentPredicate
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.DefaultListModel
import javax.swing.JLabel

class LuxInspectorToolsTest {
  @Test
  fun `the event list shows each event sent to the backend`() {
    val sent = ArrayList<LxEvent>()
    val synchronizer = LuxEventSynchronizer { sent.add(it) }
    val events = DefaultListModel<LxEvent>()
    synchronizer.addListener(EventModelListener(events))

    val click = LxEvent(500, 10, 20, 1)
    synchronizer.sendEvent(click)
    assertEquals(listOf(click), sent)
    assertEquals(listOf(click), events.elements().toList())
  }

  @Test
  fun `the predicate holds while a component is selected and tells its listeners`() {
    val dialog = LuxInspectorDialog()
    val predicate = SelectedComponentPredicate(dialog)
    val told = ArrayList<Boolean>()
    predicate.addListener { told.add(it) }
    assertFalse(predicate())

    dialog.selectedComponent.set(JLabel())
    assertTrue(predicate())
    dialog.selectedComponent.set(null)
    assertEquals(listOf(true, false), told)
  }
}
