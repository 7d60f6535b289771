package com.jetbrains.rdclient.editors.deferred

import com.intellij.openapi.components.service
import com.jetbrains.rd.ide.editor.EditorSynchronizer
import com.jetbrains.rd.ide.model.TextControlId
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.ConcurrentHashMap

/** Synchronizer of a text control whose editor the frontend has not created yet; it holds the backend's requests until then. */
interface PostponedEditorSynchronizer : EditorSynchronizer

/** The postponed synchronizers by text control, each kept while its lifetime lasts. */
class FrontendPostponedSynchronizersRegistry {
  private val synchronizers = ConcurrentHashMap<TextControlId, PostponedEditorSynchronizer>()

  fun get(id: TextControlId): PostponedEditorSynchronizer? = synchronizers[id]

  fun register(lifetime: Lifetime, id: TextControlId, synchronizer: PostponedEditorSynchronizer) {
    synchronizers[id] = synchronizer
    lifetime.onTermination { synchronizers.remove(id, synchronizer) }
  }
}

fun TextControlId.getPostponedSynchronizer(): PostponedEditorSynchronizer? = service<FrontendPostponedSynchronizersRegistry>().get(this)
