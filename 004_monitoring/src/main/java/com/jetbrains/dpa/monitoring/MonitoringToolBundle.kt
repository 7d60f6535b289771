package com.jetbrains.dpa.monitoring

import com.intellij.DynamicBundle
import org.jetbrains.annotations.Nls
import org.jetbrains.annotations.NonNls
import org.jetbrains.annotations.PropertyKey

object MonitoringToolBundle : DynamicBundle(MonitoringToolBundle.BUNDLE) {
  @NonNls
  const val BUNDLE = "messages.MonitoringToolBundle"

  @Nls
  fun message(@PropertyKey(resourceBundle = BUNDLE) key: String, vararg params: Any): String = getMessage(key, *params)
}
