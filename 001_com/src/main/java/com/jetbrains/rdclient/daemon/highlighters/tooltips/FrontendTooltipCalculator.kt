package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.jetbrains.rd.ide.model.NotCalculatedTooltipModel
import com.jetbrains.rd.ide.model.TooltipModel

import java.util.concurrent.atomic.AtomicBoolean

abstract class FrontendTooltipCalculator(private val modelId: Long, private val provider: FrontendTooltipProvider)
{
  private val requested = AtomicBoolean(false)
  /**
   * -1 means no request has been made yet, or it was reset for a retry.
   */
  private var tooltipTimestamp = -1

  fun calculateTooltip() {
    if (modelId < 0)
      return

    val providerTimestamp = provider.currentTimestamp

    // invalidation not requested
    if (tooltipTimestamp == providerTimestamp)
      return

    // Allows one request in flight per calculator. Other callers return at once until a response
    // resets the flag in finally.
    if (!requested.compareAndSet(false, true))
      return

    // Stored before the request, so further calls at the same provider timestamp do nothing.
    tooltipTimestamp = providerTimestamp

    // Tells the subclass that a new request is starting.
    this.updateData(null)
    provider.requestTooltip(modelId) { handleTooltipResponse(it, provider, providerTimestamp, CALCULATION_RETRY_LIMIT) }
  }

  private fun handleTooltipResponse(tooltipModel: TooltipModel, tooltipProvider: FrontendTooltipProvider, timestampHash: Int, retriesLeft: Int) {
    try {
      // up to date and calculated
      if (timestampHash == tooltipProvider.currentTimestamp && tooltipModel !is NotCalculatedTooltipModel) {
        updateData(tooltipModel)
        return
      }

      // outdated or not calculated yet: show what is there and ask again
      if (retriesLeft > 0) {
        updateData(tooltipModel)
        // Each retry captures the current timestamp. With a limit of 10, at most 11 requests are
        // sent in total.
        tooltipProvider.requestTooltip(modelId) { handleTooltipResponse(it, tooltipProvider, tooltipProvider.currentTimestamp, retriesLeft - 1) }
        // Reset the timestamp to allow a new tooltip request
        tooltipTimestamp = -1
        return
      }

      // With no retries left, the last response is shown even if it is outdated or not calculated.
      updateData(tooltipModel)
    } finally {
      requested.set(false)
    }
  }

  /**
   * Subclasses take the data they need from [tooltipModel] here; it is `null` when a new request starts.
   */
  abstract fun updateData(tooltipModel: TooltipModel?)

  companion object
  {
    private const val CALCULATION_RETRY_LIMIT = 10
  }
}
