package com.jetbrains.thinclient.lux

import com.jetbrains.rd.ide.model.LxEvent
import java.util.concurrent.CopyOnWriteArrayList

/** Sends the input events of backend-drawn panels to the backend, and tells its listeners of each. */
class LuxEventSynchronizer(private val send: (LxEvent) -> Unit) {
  /** Told of each event sent. */
  fun interface LuxEventListener {
    fun eventSent(event: LxEvent)
  }

  private val listeners = CopyOnWriteArrayList<LuxEventListener>()

  fun addListener(listener: LuxEventListener) = listeners.add(listener)

  fun removeListener(listener: LuxEventListener) = listeners.remove(listener)

  fun sendEvent(event: LxEvent) {
    send(event)
    listeners.forEach { it.eventSent(event) }
  }
}
