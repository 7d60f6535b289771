/*
 * Carries the hint index, range marker id and events model a frontend hint needs to report events
 * back.
 */
package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.codeInsight.hints.declarative.impl.NonPersistableInlayActionPayload
import com.jetbrains.rd.ide.model.DeclarativeInlayHintEventsModel

data class FrontendDeclarativeHintActionPayload(
    val hintIndex: Int,
    val rangeMarkerId: Long,
    val eventsModel: DeclarativeInlayHintEventsModel,
): NonPersistableInlayActionPayload
