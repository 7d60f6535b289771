/*
 * Gives RdMarkupModel a property that looks up its tooltip provider model through the
 * IFrontendProtocolMarkupExtension extension lookup, using the key defined below.
 */
package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.jetbrains.rd.ide.model.RdMarkupModel
import com.jetbrains.rd.ide.model.TooltipProviderModel
import com.jetbrains.rdclient.daemon.IFrontendProtocolMarkupExtension

val RdMarkupModel.highlighterTooltipProviderModel: TooltipProviderModel
  get() = with(IFrontendProtocolMarkupExtension) {
    this@highlighterTooltipProviderModel.getExtension(FrontendTooltipProtocolMarkupExtension.TOOLTIP_PROVIDER_MODEL_KEY)
  }

/** The tooltip part of the backend's markup model. */
class FrontendTooltipProtocolMarkupExtension : IFrontendProtocolMarkupExtension {
  companion object {
    /**
     * The lookup works only if this string matches the key the extension model is registered
     * under.
     */
    const val TOOLTIP_PROVIDER_MODEL_KEY = "TooltipProviderModel"
  }
}
