package com.jetbrains.rd.ide.editor

import com.jetbrains.rd.ide.model.TextControlHeaderModel
import com.jetbrains.rd.ide.model.TextControlModel

/** The header extension of a text control; null until the model is bound, since only a bound model can carry it. */
val TextControlModel.headerComponentExtensionSafe: TextControlHeaderModel?
  get() = if (isBound) getOrCreateExtension("headerComponent", ::TextControlHeaderModel) else null
