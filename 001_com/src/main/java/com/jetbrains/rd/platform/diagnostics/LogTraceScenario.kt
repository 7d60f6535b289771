/*
 * Names each scenario after its class's simple name and registers it in the shared registry map at
 * construction; a second instance with the same name is not stored, only logged as an error.
 */
package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.util.NlsSafe

abstract class LogTraceScenario(vararg _categories: String) : LogTraceScenarioBase(*_categories) {

  @NlsSafe
  override val name = this::class.simpleName!!

  init {
    val duplicateKey = LogTraceScenariosRegistry.allValues.putIfAbsent(name, this)
    if (duplicateKey != null) {
      Logger.getInstance(LogTraceScenario::class.java)
        .error("Failed to put $this trace scenario to the map, because scenario with the same name already exists: $duplicateKey")
    }
  }

}
