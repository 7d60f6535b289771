package com.jetbrains.rider.languages.fileTypes.csharp.indenter

//  True if only spaces lie between this node and the start of its line.
internal fun TreeWalker<*>.x(parserSpecific: IndentParserSpecific): Boolean {
  // Steps left over spaces only; any other leaf means something precedes this node on its line.
  var item = this
  while (true) {
    val next = leafLeft(item) ?: return true
    if (parserSpecific.isNewLine(next)) return true
    if (parserSpecific.isSpace(next)) item = next
    else break
  }
  return false
}
