/*
 * Shared package logger, named after FrontendEditorPatchItemHandler, used by its version checks.
 */
package com.jetbrains.rdclient.editors.patchItemHandlers

import com.intellij.openapi.diagnostic.Logger

internal val logger = Logger.getInstance(FrontendEditorPatchItemHandler::class.java)
