package com.jetbrains.rd.ide.model

/**
 * #### Generated from [Solution]
 */
val Solution.cwmActiveClientsModel get() = getOrCreateExtension("cwmActiveClientsModel", ::CwmActiveClientsModel)
