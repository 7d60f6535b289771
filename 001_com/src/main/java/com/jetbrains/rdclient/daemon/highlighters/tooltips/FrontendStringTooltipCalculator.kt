/*
 * Calculator that keeps only plain tooltip text. getTooltip starts or refreshes a request and
 * returns the last text stored by updateData. String models are kept as they are and rich models
 * are converted with toText. A null model or any other type leaves the previous text in place.
 */
package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.jetbrains.rd.ide.model.RichTooltipModel
import com.jetbrains.rd.ide.model.StringTooltipModel
import com.jetbrains.rd.ide.model.TooltipModel
import com.jetbrains.rd.ui.util.toText

class FrontendStringTooltipCalculator(modelId: Long, provider: FrontendTooltipProvider) : FrontendTooltipCalculator(modelId, provider)
{
  private var tooltip: String? = null

  fun getTooltip(): String?
  {
    calculateTooltip()
    return tooltip
  }

  override fun updateData(tooltipModel: TooltipModel?)
  {
    when (tooltipModel) {
      is StringTooltipModel -> {
        tooltip = tooltipModel.text
      }
      is RichTooltipModel -> {
        tooltip = tooltipModel.richText.toText()
      }
    }
  }
}
