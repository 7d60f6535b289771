/*
 * Pairs a document's version before and after one increment.
 */
package com.jetbrains.rd.ide.document

import com.jetbrains.rd.ide.model.RdDocumentVersion

data class RdDocumentVersions(val old: RdDocumentVersion, val new: RdDocumentVersion)
