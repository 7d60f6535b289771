/*
 * Highlight info whose tooltip and description are fetched lazily from a tooltip provider, and
 * which also hands out the description as a promise for async callers. requestDescription starts a
 * calculation and returns one shared promise. The inner calculator's updateData then stores the
 * tooltip and description and resolves that promise when a model arrives. calculateTooltip skips
 * the request for negative model ids and for a provider whose lifetime has ended.
 */
package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.intellij.codeInsight.daemon.impl.AsyncDescriptionSupplier
import com.intellij.codeInsight.daemon.impl.HighlightInfoType
import com.intellij.lang.annotation.ProblemGroup
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.util.TextRange
import com.jetbrains.rd.ide.model.HtmlStringTooltipModel
import com.jetbrains.rd.ide.model.RichTooltipModel
import com.jetbrains.rd.ide.model.StringTooltipModel
import com.jetbrains.rd.ide.model.TooltipModel
import com.jetbrains.rd.util.lifetime.isAlive
import com.jetbrains.rdclient.ui.RichTextHtmlUtils.escapeToIdeaTooltip
import org.jetbrains.concurrency.AsyncPromise
import org.jetbrains.concurrency.Promise

class FrontendAsyncTooltipHighlightInfo(forcedTextAttributes: TextAttributes?, infoType: HighlightInfoType, range: TextRange, isAfterEOL: Boolean, val modelId: Long, val tooltipProvider: FrontendTooltipProvider, problemGroup: ProblemGroup?) : FrontendLazyTooltipHighlightInfo(forcedTextAttributes, infoType, range, isAfterEOL, problemGroup), AsyncDescriptionSupplier
{
  // Created on first use and shared by every requestDescription caller; volatile so the unlocked
  // null check in getOrCreateUpdatePromise sees a promise made on another thread.
  @Volatile
  private var updatePromise: AsyncPromise<String?>? = null

  private val promiseLocker = Any()

  // Starts the calculation before returning the promise; if calculateTooltip returns early, this
  // call does not resolve the promise.
  override fun requestDescription(): Promise<String?> {
    calculateTooltip()
    return getOrCreateUpdatePromise()
  }

  private fun getOrCreateUpdatePromise(): AsyncPromise<String?> {
    // Double-checked: the lock is taken only while no promise exists, so concurrent callers still
    // get a single AsyncPromise.
    if (updatePromise == null) {
      synchronized(promiseLocker) {
        if (updatePromise == null) {
          updatePromise = AsyncPromise()
        }
      }
    }

    return updatePromise!!
  }

  private val tooltipCalculator = object : FrontendTooltipCalculator(modelId, tooltipProvider) {
    override fun updateData(tooltipModel: TooltipModel?) {
      // A null model, which the calculator passes when a request starts, matches no branch and
      // leaves the stored values as they are; other model types are ignored too.
      when (tooltipModel) {
        is StringTooltipModel -> {
          setToolTip(tooltipModel.text?.escapeToIdeaTooltip())
          // The tooltip gets the escaped text, while the description and promise result replace
          // the separator marker with a newline, e.g. "a_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_b"
          // becomes "a\nb".
          val result = tooltipModel.text?.replace("_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_", "\n")
          setDescription(tooltipModel.text?.replace("_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_", "\n"))
          getOrCreateUpdatePromise().setResult(result)
        }
        is HtmlStringTooltipModel -> {
          setToolTip(tooltipModel.htmlText)

          val result = tooltipModel.description
          setDescription(tooltipModel.description)

          getOrCreateUpdatePromise().setResult(result)
        }
        is RichTooltipModel -> {
          setToolTip(tooltipModel.richText.escapeToIdeaTooltip())

          // Part texts are concatenated with no separator before the marker is replaced, so parts
          // "x" and "y" give "xy".
          val result = tooltipModel.richText.parts.joinToString(separator = "") { it.text }.replace("_HORIZONTAL_LINE_TOOLTIP_SEPARATOR_", "\n")
          setDescription(result)

          getOrCreateUpdatePromise().setResult(result)
        }
      }
    }
  }

  override fun calculateTooltip() {
    // A negative id makes no request, so neither the getters nor the promise receive data through
    // this path.
    if (modelId < 0) {
      return
    }

    if (!tooltipProvider.lifetime.isAlive) return

    tooltipCalculator.calculateTooltip()
  }
}
