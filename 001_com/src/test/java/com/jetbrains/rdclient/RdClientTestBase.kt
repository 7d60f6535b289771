package com.jetbrains.rdclient

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.ide.model.TextControlId_Unknown
import com.jetbrains.rd.platform.HostTestBase
import com.jetbrains.rd.tracing.SyncEventsLogger
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.editors.TEXT_CONTROL_ID_KEY
import org.junit.jupiter.api.AfterEach

/** The host, plus editors shown for text controls, a lifetime and the sync events logged, all released after each test. */
abstract class RdClientTestBase : HostTestBase() {
  val lifetime = LifetimeDefinition()
  val session get() = ClientSessionsUtil.getCurrentSession(host.application)
  val events = ArrayList<SyncEventsLogger.Event>()
  private val editors = ArrayList<Editor>()

  fun textControlId(n: Long): TextControlId = TextControlId_Unknown(RdId(n), ByteArray(0))

  /** An editor of the text, shown for the text control when an id is given. */
  fun newEditor(text: String, id: TextControlId? = null): Editor {
    val factory = EditorFactory.getInstance()
    return factory.createEditor(factory.createDocument(text), project).also {
      it.putUserData(TEXT_CONTROL_ID_KEY, id)
      editors.add(it)
    }
  }

  fun recordSyncEvents() = host.application.messageBus.connect().subscribe(SyncEventsLogger.TOPIC, SyncEventsLogger.Listener { events.add(it) })

  @AfterEach
  fun release() {
    lifetime.terminate()
    editors.filterNot { it.isDisposed }.forEach { EditorFactory.getInstance().releaseEditor(it) }
  }
}
