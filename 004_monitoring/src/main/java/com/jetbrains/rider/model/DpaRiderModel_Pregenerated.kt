package com.jetbrains.rider.model

import com.jetbrains.rd.ide.model.Solution

/**
 * Created on first access under the "dpaRiderModel" key; later reads return the same instance.
 */
val Solution.dpaRiderModel get() = getOrCreateExtension("dpaRiderModel", ::DpaRiderModel)
