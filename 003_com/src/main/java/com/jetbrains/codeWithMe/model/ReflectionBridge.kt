package com.jetbrains.codeWithMe.model

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Resolves the members the code calls by numeric id, and packs their arguments. The tables that map
 * the ids to members are hidden, and no decoder for them is written: every member throws, saying so.
 * The Java callers reach the members as statics.
 */
object ReflectionBridge {
  private fun hidden(id: Any): Nothing = throw UnsupportedOperationException("the member reference $id is hidden")

  @JvmStatic fun method(id: Long, key: Long): Method = hidden(id)

  @JvmStatic fun findMethod(id: Long, key: Long): Method = hidden(id)

  @JvmStatic fun resolveMethod(id: Long, key: Long): Method = hidden(id)

  @JvmStatic fun lookupMethod(id: Long, key: Long): Method = hidden(id)

  @JvmStatic fun lookup(id: Long, key: Long): Method = hidden(id)

  @JvmStatic fun field(id: Long, key: Long): Field = hidden(id)

  @JvmStatic fun findField(id: Long, key: Long): Field = hidden(id)

  @JvmStatic fun resolveField(id: Long, key: Long): Field = hidden(id)

  @JvmStatic fun lookupField(id: Long, key: Long): Field = hidden(id)

  @JvmStatic fun args(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun arguments(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun argumentsOf(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun pack(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun packArgs(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun packArguments(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun packElementArgs(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun packNodeListArgs(vararg values: Any?): Array<Any?> = hidden(values.size)

  @JvmStatic fun noArgs(): Array<Any?> = hidden(0)

  @JvmStatic fun emptyArgs(): Array<Any?> = hidden(0)

  @JvmStatic fun noArguments(): Array<Any?> = hidden(0)
}
