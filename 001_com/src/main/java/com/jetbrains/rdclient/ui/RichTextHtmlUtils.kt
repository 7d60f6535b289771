package com.jetbrains.rdclient.ui

/** HTML the backend sends for rich text. */
object RichTextHtmlUtils {
  /** The HTML to show for the backend's attributed text; null when there is nothing to show. */
  fun highlightAttributedParts(html: String): String? = html.takeIf { it.isNotBlank() }
}
