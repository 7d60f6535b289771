package com.jetbrains.codeWithMe.model

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Resolves the members the code calls by numeric id, and packs their arguments. The tables that map
 * the ids to members are hidden, and no decoder for them is written: every member throws, saying so.
 */
object ReflectionBridge {
  private fun hidden(id: Any): Nothing = throw UnsupportedOperationException("the member reference $id is hidden")

  fun method(id: Long, key: Long): Method = hidden(id)

  fun findMethod(id: Long, key: Long): Method = hidden(id)

  fun field(id: Long, key: Long): Field = hidden(id)

  fun args(vararg values: Any?): Array<Any?> = hidden(values.size)

  fun argumentsOf(vararg values: Any?): Array<Any?> = hidden(values.size)

  fun noArgs(): Array<Any?> = hidden(0)
}
