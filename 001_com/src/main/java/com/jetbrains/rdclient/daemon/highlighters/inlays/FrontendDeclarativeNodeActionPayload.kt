/*
 * Pairs a node's index with its hint's payload, which the click handler reads.
 */
package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.codeInsight.hints.declarative.impl.NonPersistableInlayActionPayload

data class FrontendDeclarativeNodeActionPayload(
    val nodeIndex: Byte,
    val hintPayload: FrontendDeclarativeHintActionPayload,
): NonPersistableInlayActionPayload
