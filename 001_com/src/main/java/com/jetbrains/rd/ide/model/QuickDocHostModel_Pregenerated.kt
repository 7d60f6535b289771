package com.jetbrains.rd.ide.model

/**
 * Created on first access under the "quickDocHostModel" key; later reads return the same instance.
 */
val Solution.quickDocHostModel get() = getOrCreateExtension("quickDocHostModel", ::QuickDocHostModel)
