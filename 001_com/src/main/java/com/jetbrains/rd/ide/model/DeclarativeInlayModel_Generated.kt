/*
 * Returns the protocol's DeclarativeInlayModel extension, creating it with create on first access.
 */
package com.jetbrains.rd.ide.model

import com.jetbrains.rd.framework.IProtocol

val IProtocol.declarativeInlayModel get() = getOrCreateExtension(DeclarativeInlayModel::class) { @Suppress("DEPRECATION") DeclarativeInlayModel.create(lifetime, this) }
