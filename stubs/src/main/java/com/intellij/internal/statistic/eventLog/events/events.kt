// Stand-in for the platform's usage-log events and their fields.
package com.intellij.internal.statistic.eventLog.events

import com.intellij.internal.statistic.eventLog.EventLogGroup
import com.intellij.openapi.project.Project

abstract class EventField<T>(val name: String) {
  open fun valueOf(data: T): Any? = data
}

class IntEventField(name: String) : EventField<Int>(name)

class EnumEventField<T : Enum<*>>(name: String, val enumClass: Class<T>, val transform: (T) -> String) : EventField<T>(name) {
  override fun valueOf(data: T): Any? = transform(data)
}

class EventId(val group: EventLogGroup, val eventId: String) {
  fun log(project: Project?) {
    group.logged.add(eventId to emptyMap())
  }
}

class EventId1<T>(val group: EventLogGroup, val eventId: String, private val field: EventField<T>) {
  fun log(project: Project?, value: T) {
    group.logged.add(eventId to mapOf(field.name to field.valueOf(value)))
  }
}

class EventId2<T1, T2>(val group: EventLogGroup, val eventId: String, private val field1: EventField<T1>, private val field2: EventField<T2>) {
  fun log(project: Project?, value1: T1, value2: T2) {
    group.logged.add(eventId to mapOf(field1.name to field1.valueOf(value1), field2.name to field2.valueOf(value2)))
  }

  fun log(value1: T1, value2: T2) = log(null, value1, value2)
}
