/*
 * Holds a scenario's log categories and defines its identity, since equality, ordering and hash
 * all use only the name. Categories from the constructor and from extend are expanded into
 * '#'-prefixed and bare pairs, and extend then asks the registry to synchronize to the logger.
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.progress.Cancellation
import com.intellij.openapi.util.NlsSafe
import org.jetbrains.annotations.ApiStatus

@ApiStatus.Internal
abstract class LogTraceScenarioBase(vararg _categories: String) : Comparable<LogTraceScenarioBase> {

  companion object {
    private fun synchronizeRegistry() {
      LogTraceScenariosRegistry.getInstance().synchronizeToLogger()
    }
  }

  private val _categories: MutableList<String> = processCategories(_categories.asSequence()).toMutableList()

  @get:NlsSafe
  abstract val name: String

  val categories: List<String>
    get() = _categories

  override fun compareTo(other: LogTraceScenarioBase): Int = name.compareTo(other.name)

  fun extend(vararg categories: String) {
    _categories += processCategories(categories.asSequence())
    Cancellation.forceNonCancellableSectionInClassInitializer {
      synchronizeRegistry()
    }
  }

  // Each category is emitted both with and without the leading '#'
  private fun processCategories(categories: Sequence<String>) =
    sequence {
      // E.g. "a" yields "a" and "#a", while "#a" yields "#a" and "a"; repeated categories across
      // calls are kept as duplicates.
      categories.forEach {
        yield(it)
        if (it.startsWith("#")) yield(it.substring(1))
        else yield("#$it")
      }
    }

  /**
   * Two scenarios with the same name are equal even if their categories differ, matching hashCode
   * below.
   */
  override fun equals(other: Any?): Boolean =
    if (other is LogTraceScenarioBase) compareTo(other) == 0
    else false

  override fun hashCode(): Int = name.hashCode()

  override fun toString(): String = name + " " + categories.joinToString(", ")

}
