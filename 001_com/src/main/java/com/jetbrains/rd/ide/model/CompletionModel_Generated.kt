package com.jetbrains.rd.ide.model

/**
 * Creates the completion model on first access and reuses it on later calls.
 */
val TextControlModel.completionModel get() = getOrCreateExtension<CompletionModel>("completionModel") { CompletionModel() }
