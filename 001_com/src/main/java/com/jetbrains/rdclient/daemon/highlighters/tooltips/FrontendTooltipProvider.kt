package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rd.ide.model.TooltipModel
import com.jetbrains.rd.ide.model.TooltipProviderModel
import com.jetbrains.rd.util.lifetime.Lifetime
import java.util.concurrent.atomic.AtomicInteger

/** Counts the changes after which computed tooltips are stale. */
class TooltipInvalidationContext {
  private val timestamp = AtomicInteger()

  val currentTimestamp: Int get() = timestamp.get()

  fun invalidate() {
    timestamp.incrementAndGet()
  }
}

/** Asks the backend for the tooltips of one markup model's highlighters, by their ids. */
open class FrontendTooltipProvider(val lifetime: Lifetime,
                                   debugName: String,
                                   val providerModel: TooltipProviderModel,
                                   val markupModel: RdMarkupModel,
                                   private val invalidationContext: TooltipInvalidationContext) {
  protected val logger: Logger = Logger.getInstance("${FrontendTooltipProvider::class.java.name}.$debugName")

  /** A tooltip computed at another timestamp is stale. */
  open val currentTimestamp: Int get() = invalidationContext.currentTimestamp

  /** Calls the action with the backend's answer when it comes; no answer, no call. */
  open fun requestTooltip(id: Long, action: (TooltipModel) -> Unit) {
    providerModel.getTooltip.start(lifetime, id).result.advise(lifetime) { result ->
      when (result) {
        is RdTaskResult.Success -> action(result.value)
        is RdTaskResult.Fault -> logger.warn("Tooltip request $id failed", result.error)
        else -> logger.debug("Tooltip request $id cancelled")
      }
    }
  }
}
