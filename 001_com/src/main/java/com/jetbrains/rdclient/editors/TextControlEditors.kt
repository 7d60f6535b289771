package com.jetbrains.rdclient.editors

import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.util.Key
import com.jetbrains.rd.ide.model.TextControlId

/** The protocol id of the text control an editor shows; set when the editor is created for it. */
val TEXT_CONTROL_ID_KEY: Key<TextControlId> = Key.create("TEXT_CONTROL_ID")

/** The live editor created for this text control, or null. */
fun TextControlId.toEditorOrNull(): Editor? =
    EditorFactory.getInstance().allEditors.firstOrNull { !it.isDisposed && it.getUserData(TEXT_CONTROL_ID_KEY) == this }

@JvmName("editorOf")
fun toEditorOrNull(id: TextControlId): Editor? = id.toEditorOrNull()

/** The live editor created for this text control; throws when there is none. */
fun TextControlId.toEditor(): Editor = toEditorOrNull() ?: error("There is no editor for $this")
