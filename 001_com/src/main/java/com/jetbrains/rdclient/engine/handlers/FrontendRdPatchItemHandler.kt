package com.jetbrains.rdclient.engine.handlers

import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.extensions.ExtensionPointName
import com.jetbrains.rd.ide.model.RdPatchItem
import com.jetbrains.rd.ide.model.RdPatchItemVersion
import com.jetbrains.rdclient.requests.PatchItemOperationType

/** The session a patch comes from, and what is done with it. */
class FrontendRdPatchHandlerContext(val session: ClientAppSession, val operation: PatchItemOperationType)

/**
 * Handles one kind of patch item: checks the version it was made against, applies the item, then
 * updates the version.
 */
interface FrontendRdPatchItemHandler<V : RdPatchItemVersion, I : RdPatchItem> {
  /** False rejects the patch. */
  fun validate(version: V, context: FrontendRdPatchHandlerContext): Boolean

  fun apply(item: I, context: FrontendRdPatchHandlerContext)

  fun update(version: V, context: FrontendRdPatchHandlerContext)

  companion object {
    val EP_NAME: ExtensionPointName<FrontendRdPatchItemHandler<*, *>> = ExtensionPointName.create("com.intellij.rdclient.patchItemHandler")
  }
}

/** A handler whose items only perform an action: any version passes and none is updated. */
interface FrontendRdPatchItemPerformOnlyHandler<V : RdPatchItemVersion, I : RdPatchItem> : FrontendRdPatchItemHandler<V, I> {
  fun perform(item: I, context: FrontendRdPatchHandlerContext)

  override fun validate(version: V, context: FrontendRdPatchHandlerContext): Boolean = true

  override fun apply(item: I, context: FrontendRdPatchHandlerContext) = perform(item, context)

  override fun update(version: V, context: FrontendRdPatchHandlerContext) {}
}
