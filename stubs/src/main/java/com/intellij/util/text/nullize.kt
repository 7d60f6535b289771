// Stand-in for the platform's string helpers.
package com.intellij.util.text

/** Null for an empty string, or for a blank one when [nullizeSpaces]. */
fun String?.nullize(nullizeSpaces: Boolean = false): String? =
  if (this == null || isEmpty() || nullizeSpaces && isBlank()) null else this
