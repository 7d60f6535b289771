package com.jetbrains.rd.platform.codeWithMe.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor

/**
 * Describes how a language plug-in is split between the frontend and the backend: its modules, the
 * extensions each registers, and the mandatory extensions nobody provides.
 */
class RdLanguageSplitHelper(private val moduleType: ModuleType) {
  /** The modules of a plug-in loaded on this side; each runs here. */
  fun collectModulesInfo(descriptor: IdeaPluginDescriptor): ModulesInfo =
    ModulesInfo(listOf(ModuleInfo(descriptor.pluginId.idString, moduleType, emptyList())), emptyList())

  companion object {
    enum class ModuleType { FE, BE, COMMON }

    /** Where an extension point's extensions run, as the module types they are enabled in. */
    enum class WhereItRuns(val allowedTypes: Set<ModuleType>) {
      FE(setOf(ModuleType.FE, ModuleType.COMMON)),
      BE(setOf(ModuleType.BE, ModuleType.COMMON)),
      COMMON(setOf(ModuleType.FE, ModuleType.BE, ModuleType.COMMON)),
    }

    data class ExtensionInfo(
      val epName: String,
      val whereItRuns: WhereItRuns,
      val isEnabled: Boolean,
      val severity: String,
      val implementationList: List<String>,
    )

    data class ModuleInfo(val moduleName: String, val moduleType: ModuleType, val extensions: List<ExtensionInfo>)

    data class ModulesInfo(val modules: List<ModuleInfo>, val missingMandatoryExtensions: List<ExtensionInfo>)
  }
}
