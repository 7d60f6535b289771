package com.jetbrains.dpa

import com.intellij.openapi.util.Key

object DpaExtension {
  /** The id, in the monitoring model's sessions, of the protocol session that monitors a process handler. */
  val MONITORING_MODEL_KEY: Key<Int> = Key.create("dpa.monitoring.session.id")
}
