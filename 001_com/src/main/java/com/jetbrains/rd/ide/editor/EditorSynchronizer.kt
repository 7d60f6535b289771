package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.ide.model.RdEditorVersion
import com.jetbrains.rd.ide.model.RdInitialCaretStateSnapshot

/** Keeps a frontend editor and its protocol model in step: its version, and the requests the backend sends it. */
interface EditorSynchronizer {
  val version: RdEditorVersion

  fun resetVersion(version: RdEditorVersion)

  /** The backend asks the editor to take the focus. */
  fun receiveFocusRequestFromModel(descriptor: String)

  /** The backend restores the caret the editor had before a patch. */
  fun receiveSelection(snapshot: RdInitialCaretStateSnapshot)

  /** The backend asks the editor to scroll to an offset. */
  fun receiveScrollingRequest(info: Int)
}
