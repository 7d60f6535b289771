// Stand-in for the platform's usage-log group: events registered on it are recorded in memory when logged.
package com.intellij.internal.statistic.eventLog

import com.intellij.internal.statistic.eventLog.events.EventField
import com.intellij.internal.statistic.eventLog.events.EventId
import com.intellij.internal.statistic.eventLog.events.EventId1
import com.intellij.internal.statistic.eventLog.events.EventId2

class EventLogGroup(val id: String, val version: Int) {
  private val ids = HashSet<String>()

  /** The events logged so far, each as its id and its field values. */
  val logged: MutableList<Pair<String, Map<String, Any?>>> = java.util.Collections.synchronizedList(ArrayList())

  private fun checkUnique(eventId: String) = require(ids.add(eventId)) { "event $eventId is registered twice in $id" }

  fun registerEvent(eventId: String): EventId = EventId(this, eventId).also { checkUnique(eventId) }

  fun <T> registerEvent(eventId: String, field: EventField<T>): EventId1<T> = EventId1(this, eventId, field).also { checkUnique(eventId) }

  fun <T1, T2> registerEvent(eventId: String, field1: EventField<T1>, field2: EventField<T2>): EventId2<T1, T2> =
    EventId2(this, eventId, field1, field2).also { checkUnique(eventId) }
}
