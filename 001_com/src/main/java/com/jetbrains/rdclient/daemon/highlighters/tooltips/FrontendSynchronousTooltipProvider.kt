/*
 * Tooltip provider that fetches tooltips through a blocking RPC call. requestTooltip sends every
 * request to requestTooltipSynchronously, which waits for the model's getTooltip result and passes
 * it to the action. While the markup model is not ready, it uses the base class request instead.
 */
package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.jetbrains.rd.framework.impl.RpcTimeouts
import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rd.ide.model.TooltipModel
import com.jetbrains.rd.ide.model.TooltipProviderModel
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.hasTrueValue

open class FrontendSynchronousTooltipProvider(lifetime: Lifetime,
                                         debugName: String,
                                         providerModel: TooltipProviderModel,
                                         markupModel: RdMarkupModel,
                                         invalidationContext: TooltipInvalidationContext) : FrontendTooltipProvider(lifetime, debugName, providerModel, markupModel, invalidationContext)
{
  companion object
  {
    // Held in the companion object, so the lock is shared by all instances and serialises requests
    // across every provider.
    private val lock = Any()
  }

  override fun requestTooltip(id: Long, action: (TooltipModel) -> Unit)
  {
    requestTooltipSynchronously(id, action)
  }

  private fun requestTooltipSynchronously(id: Long, action: (TooltipModel) -> Unit)
  {
    // one synchronous request at a time
    synchronized(lock) {
      logger.debug("Starting synchronous tooltip request...")
      // When the markup model is not ready, the request falls back to the base class request.
      if (markupModel.isReady.hasTrueValue)
        // Blocks the caller up to the long-running RPC timeout, and the action runs while the lock
        // is still held.
        action(providerModel.getTooltip.sync(id, RpcTimeouts.longRunning))
      else
        super.requestTooltip(id, action)
    }
  }

  /**
   * Lets subclasses choose, per call, between the blocking path and the base request.
   */
  protected fun requestTooltip(sync: Boolean, id: Long, action: (TooltipModel) -> Unit)
  {
    if (sync) requestTooltipSynchronously(id, action)
    else super.requestTooltip(id, action)
  }
}
