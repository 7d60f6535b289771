/*
 * Gives each protocol a SandboxExt that is created on first access through create, using the
 * protocol's lifetime.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.sandboxExt: SandboxExt get() = getOrCreateExtension(SandboxExt::class) { SandboxExt.create(lifetime, this) }
