package com.jetbrains.rd.platform.diagnostics

import com.intellij.openapi.components.service
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.extensions.ExtensionPointName
import java.nio.file.Files
import java.nio.file.Path
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap

/**
 * Application service that keeps the names of the enabled trace scenarios in a plain settings file
 * (one name a line, in the folder named by the system property "host.config") and pushes their
 * categories to the log settings.
 */
class LogTraceScenariosRegistry {
  companion object {
    /** Every scenario created so far, by name; scenarios add themselves. */
    val allValues: ConcurrentMap<String, LogTraceScenario> = ConcurrentHashMap()

    private val EP_NAME = ExtensionPointName<LogTraceScenario>("com.intellij.rdclient.logTraceScenario")

    fun getInstance(): LogTraceScenariosRegistry = service()

    /** Creates the registered scenarios, so that each is in [allValues], and applies the enabled ones. */
    fun loadTraceScenarioHolders() {
      EP_NAME.extensionList
      getInstance().synchronizeToLogger()
    }
  }

  private val file: Path = Path.of(System.getProperty("host.config") ?: "${System.getProperty("user.home")}/.ide-client",
                                   "logTraceScenarios.txt")

  @Volatile
  private var enabledNames: Set<String> =
    if (Files.exists(file)) Files.readAllLines(file).filter { it.isNotBlank() }.toSet() else emptySet()

  /** The enabled scenarios that exist in this run, by name. */
  fun enabledScenarios(): List<LogTraceScenario> = enabledNames.mapNotNull { allValues[it] }.sorted()

  fun save(scenarios: List<LogTraceScenario>) {
    enabledNames = scenarios.map { it.name }.toSet()
    Files.createDirectories(file.parent)
    Files.write(file, enabledNames)
    synchronizeToLogger()
  }

  fun synchronizeToLogger() {
    Logger.setTraceCategories(enabledScenarios().flatMap { it.categories })
  }
}
