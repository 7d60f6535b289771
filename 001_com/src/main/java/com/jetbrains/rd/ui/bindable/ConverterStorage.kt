package com.jetbrains.rd.ui.bindable

import com.intellij.openapi.client.ClientAppSession
import java.awt.Component
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicLong

/** Ids by which the backend names the frontend's components, one per component and session. */
object ConverterStorage {
  private val ids = WeakHashMap<ClientAppSession, WeakHashMap<Component, String>>()
  private val counter = AtomicLong()

  /** The component's id in the session, given on first request and kept while the component lives. */
  @Synchronized
  fun getComponentId(component: Component, session: ClientAppSession): String =
    ids.getOrPut(session) { WeakHashMap() }.getOrPut(component) { "component-${counter.incrementAndGet()}" }
}
