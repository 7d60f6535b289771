package com.jetbrains.rdclient.ui

import com.jetbrains.rd.ide.model.EffectStyle
import com.jetbrains.rd.ide.model.RichTextModel
import java.awt.Font

/** Backend texts as the HTML that IDE tooltips show. */
object RichTextHtmlUtils {
  /** The marker by which the backend separates the sections of a tooltip. */
  private const val SEPARATOR = "_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_"

  private fun String.escapeHtml(): String = replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\n", "<br/>")

  private fun String.toTooltipBody(): String = split(SEPARATOR).joinToString("<hr/>") { it.escapeHtml() }

  /** Plain text as tooltip HTML: escaped, with line breaks and section separators drawn. */
  fun String.escapeToIdeaTooltip(): String = "<html>${toTooltipBody()}</html>"

  /** Styled text as tooltip HTML: each part in its font style, colour and effect. */
  fun RichTextModel.escapeToIdeaTooltip(): String = "<html>" + parts.joinToString("") { part ->
    var html = part.text.toTooltipBody()
    if (part.fontStyle and Font.BOLD != 0) html = "<b>$html</b>"
    if (part.fontStyle and Font.ITALIC != 0) html = "<i>$html</i>"
    html = when (part.effectStyle) {
      EffectStyle.StraightUnderline, EffectStyle.WeavyUnderline -> "<u>$html</u>"
      EffectStyle.StrikeOut -> "<s>$html</s>"
      else -> html
    }
    part.foreground?.let { html = "<font color=\"#%06x\">%s</font>".format(it and 0xFFFFFF, html) }
    html
  } + "</html>"

  /** The HTML to show for the backend's attributed text; null when there is nothing to show. */
  fun highlightAttributedParts(html: String): String? = html.takeIf { it.isNotBlank() }
}
