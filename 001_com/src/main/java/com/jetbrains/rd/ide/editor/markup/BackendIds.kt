package com.jetbrains.rd.ide.editor.markup

import com.intellij.openapi.editor.markup.RangeHighlighter
import com.intellij.openapi.util.Key

/** Set on a highlighter made for a backend highlighter model: that model's id. */
val BACKEND_ID_KEY: Key<Long> = Key.create("rd.highlighter.backend.id")

/** The id of the backend highlighter this one mirrors, or null for a frontend-only highlighter. */
fun getBackendId(highlighter: RangeHighlighter): Long? = highlighter.getUserData(BACKEND_ID_KEY)
