package com.jetbrains.ide.model.popups

import com.jetbrains.rd.framework.IProtocol

/**
 * Adds a popupInteractionModel property to IProtocol that returns the protocol's extension. The
 * extension is created once through PopupInteractionModel.create, using the protocol's lifetime.
 */
val IProtocol.popupInteractionModel : PopupInteractionModel
    get()  = getOrCreateExtension(PopupInteractionModel::class)  {
		createPopupInteractionModel(this)
	}
private fun createPopupInteractionModel(protocol : IProtocol) : PopupInteractionModel {
		return PopupInteractionModel.create(protocol.lifetime, protocol)
	}
