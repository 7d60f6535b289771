package com.jetbrains.rd.platform.codeWithMe.lang

import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo

/** Asks the backend how a language plug-in is split on its side. */
interface RdLanguageSplitRpc {
  suspend fun getModulesInfo(pluginId: String): ModulesInfo

  companion object {
    /** The backend's answer; the backend is a host program, so whoever stands in for it sets this. */
    @Volatile
    var backend: RdLanguageSplitRpc? = null

    fun getInstance(): RdLanguageSplitRpc = backend ?: error("no backend answers language split requests")
  }
}
