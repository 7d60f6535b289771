/*
 * Gives each protocol its TelemetryModel extension, created with the protocol's lifetime when
 * first requested.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.telemetryModel get() = getOrCreateExtension(TelemetryModel::class) { TelemetryModel.create(lifetime, this) }
