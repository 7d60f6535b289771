/*
 * Derives the next document version: the counter rises by one, and the hash either chains the edit
 * onto the previous hash or, for a whole text, restarts from a fixed seed; require rejects a
 * counter that wrapped below zero.
 */
package com.jetbrains.rd.ide.document

import com.jetbrains.rd.ide.model.RdDocumentVersion
import com.jetbrains.rd.util.hash.getPlatformIndependentHash

private fun Long.mixHash(value: Int): Long = this * 31L + value

private fun Long.mixString(value: String): Long = value.getPlatformIndependentHash(this)

@Suppress("PublicApiImplicitType")
val InitialDocVersion = RdDocumentVersion(-1, 0L)

fun RdDocumentVersion.nextVersion(offset: Int, moveOffset: Int, oldText: String, newText: String, oldDocumentLength: Int): RdDocumentVersion {
  val nextValue = value + 1
  // mixHash multiplies by 31 and adds, e.g. hash 0, offset 2, moveOffset 1 gives 0*31+2=2, then
  // 2*31+1=63.
  val nextValue2 = hash.mixHash(offset).mixHash(moveOffset).mixHash(oldDocumentLength)
  val newHash = nextValue2.mixString(oldText).mixString(newText)
  require(nextValue >= 0)
  return RdDocumentVersion(nextValue, newHash)
}

fun RdDocumentVersion.nextVersion(text: String): RdDocumentVersion {
  val nextValue = value + 1
  val newHash = 127L.mixString(text)
  require(nextValue >= 0)
  return RdDocumentVersion(nextValue, newHash)
}
