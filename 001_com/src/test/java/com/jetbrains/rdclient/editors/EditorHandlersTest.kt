package com.jetbrains.rdclient.editors

import com.intellij.openapi.components.service
import com.intellij.openapi.editor.ex.EditorEx
import com.jetbrains.ide.model.uiautomation.BeDslLabel
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.editor.headerComponentExtensionSafe
import com.jetbrains.rd.ide.model.RdEditorVersion
import com.jetbrains.rd.ide.model.RdInitialCaretStateSnapshot
import com.jetbrains.rd.ide.model.RdPatchEditorVersion
import com.jetbrains.rd.ide.model.RdRequestFocusRequest
import com.jetbrains.rd.ide.model.RdScrollingRequest
import com.jetbrains.rd.ide.model.TextControlModel
import com.jetbrains.rdclient.RdClientTestBase
import com.jetbrains.rdclient.document.bindEditorSynchronizer
import com.jetbrains.rdclient.editors.deferred.FrontendPostponedSynchronizersRegistry
import com.jetbrains.rdclient.editors.deferred.PostponedEditorSynchronizer
import com.jetbrains.rdclient.editors.extensionProcessors.HeaderExtensionProcessor
import com.jetbrains.rdclient.editors.extensionProcessors.TextControlExtensionProcessor
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchHandlerContext
import com.jetbrains.rdclient.engine.handlers.FrontendRdPatchItemHandler
import com.jetbrains.rdclient.requests.PatchItemOperationType
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class EditorHandlersTest : RdClientTestBase() {
  /** Records what the backend asked of the editor. */
  private class Synchronizer(override var version: RdEditorVersion) : PostponedEditorSynchronizer {
    val received = ArrayList<Any>()
    override fun resetVersion(version: RdEditorVersion) { this.version = version }
    override fun receiveFocusRequestFromModel(descriptor: String) { received += "focus:$descriptor" }
    override fun receiveSelection(snapshot: RdInitialCaretStateSnapshot) { received += snapshot }
    override fun receiveScrollingRequest(info: Int) { received += "scroll:$info" }
  }

  private val id by lazy { textControlId(1) }
  private val synchronizer = Synchronizer(RdEditorVersion(5))

  private fun boundEditor(synchronizer: EditorSynchronizer = this.synchronizer) =
    newEditor("text", id).also { it.bindEditorSynchronizer(lifetime, session, synchronizer) }

  private fun context(operation: PatchItemOperationType) = FrontendRdPatchHandlerContext(session, operation)

  @Suppress("UNCHECKED_CAST")
  private val versionHandler get() = FrontendRdPatchItemHandler.EP_NAME.extensionList
    .single { it.javaClass.simpleName == "FrontendEditorPatchItemHandler" } as FrontendRdPatchItemHandler<RdPatchEditorVersion, *>

  @Test
  fun `the editor version handler checks the version and resets it on rollback and merge`() {
    assertTrue(FrontendRdPatchItemHandler.EP_NAME.extensionList.size == 4)
    val handler = versionHandler
    assertTrue(handler.validate(RdPatchEditorVersion(id, RdEditorVersion(9)), context(PatchItemOperationType.Apply)))
    boundEditor()
    assertTrue(handler.validate(RdPatchEditorVersion(id, RdEditorVersion(5)), context(PatchItemOperationType.Apply)))
    assertFalse(handler.validate(RdPatchEditorVersion(id, RdEditorVersion(6)), context(PatchItemOperationType.Apply)))

    handler.update(RdPatchEditorVersion(id, RdEditorVersion(6)), context(PatchItemOperationType.Apply))
    assertEquals(RdEditorVersion(5), synchronizer.version)
    for ((operation, version) in listOf(PatchItemOperationType.Rollback to 4, PatchItemOperationType.SoftRollback to 3, PatchItemOperationType.Merge to 2)) {
      handler.update(RdPatchEditorVersion(id, RdEditorVersion(version)), context(operation))
      assertEquals(RdEditorVersion(version), synchronizer.version)
    }

    val postponed = Synchronizer(RdEditorVersion(1))
    service<FrontendPostponedSynchronizersRegistry>().register(lifetime, id, postponed)
    assertTrue(handler.validate(RdPatchEditorVersion(id, RdEditorVersion(1)), context(PatchItemOperationType.Apply)))
  }

  @Test
  fun `focus, scrolling and caret requests reach the editor's synchronizer, a postponed one first`() {
    val handlers = FrontendRdPatchItemHandler.EP_NAME.extensionList.associateBy { it.javaClass.simpleName }
    @Suppress("UNCHECKED_CAST")
    fun <I> perform(name: String, item: I, operation: PatchItemOperationType = PatchItemOperationType.Apply) =
      (handlers.getValue(name) as FrontendRdPatchItemHandler<*, Any>).apply(item as Any, context(operation))

    perform("FrontendScrollingRequestHandler", RdScrollingRequest(id, 3))
    perform("FrontendFocusRequestHandler", RdRequestFocusRequest(id, "caret"))
    assertThrows<IllegalStateException> { perform("FrontendInitialCaretStateHintHandler", RdInitialCaretStateSnapshot(id, 2), PatchItemOperationType.Rollback) }

    boundEditor()
    val snapshot = RdInitialCaretStateSnapshot(id, 2)
    perform("FrontendScrollingRequestHandler", RdScrollingRequest(id, 3))
    perform("FrontendFocusRequestHandler", RdRequestFocusRequest(id, "caret"))
    perform("FrontendInitialCaretStateHintHandler", snapshot, PatchItemOperationType.Merge)
    perform("FrontendInitialCaretStateHintHandler", snapshot, PatchItemOperationType.Rollback)
    assertEquals(listOf("scroll:3", "focus:caret", snapshot), synchronizer.received)

    val postponed = Synchronizer(RdEditorVersion(1))
    service<FrontendPostponedSynchronizersRegistry>().register(lifetime, id, postponed)
    perform("FrontendScrollingRequestHandler", RdScrollingRequest(id, 8))
    perform("FrontendFocusRequestHandler", RdRequestFocusRequest(id, "text"))
    assertEquals(listOf("scroll:8", "focus:text"), postponed.received)
  }

  @Test
  fun `the header processor shows the backend's permanent header control while it lasts`() {
    val processor = TextControlExtensionProcessor.EP_NAME.extensionList.single()
    assertTrue(processor is HeaderExtensionProcessor)
    val editor = newEditor("text", id) as EditorEx
    val unbound = TextControlModel()
    processor.process(editor, unbound, session, lifetime, id)
    assertNull(unbound.headerComponentExtensionSafe)

    val model = TextControlModel().apply { bind() }
    processor.process(editor, model, session, lifetime, id)
    model.headerComponentExtensionSafe!!.permanentHeaderComponent.value = BeDslLabel()
    assertNotNull(editor.permanentHeaderComponent)
    assertSame(editor.permanentHeaderComponent, editor.headerComponent)
    model.headerComponentExtensionSafe!!.permanentHeaderComponent.value = null
    assertNull(editor.headerComponent)
  }
}
