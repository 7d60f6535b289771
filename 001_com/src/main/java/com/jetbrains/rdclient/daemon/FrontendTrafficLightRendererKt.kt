/*
 * Maps each backend heavy-process kind one-to-one onto the platform latch type, which the
 * suspended-daemon status uses to pick its own text.
 */
@file:JvmName("FrontendTrafficLightRendererKt")

package com.jetbrains.rdclient.daemon

import com.intellij.util.io.storage.HeavyProcessLatch
import com.jetbrains.rd.ide.model.HeavyProcessTypeModel

internal fun HeavyProcessTypeModel.toHeavyProcessType(): HeavyProcessLatch.Type = when (this) {
  HeavyProcessTypeModel.INDEXING -> HeavyProcessLatch.Type.Indexing
  HeavyProcessTypeModel.SYNCING -> HeavyProcessLatch.Type.Syncing
  HeavyProcessTypeModel.PROCESSING -> HeavyProcessLatch.Type.Processing
}
