/*
 * Gives Solution a property that gets or creates this extension.
 */
package com.jetbrains.rd.ide.model

val Solution.csatTechnologiesModel get() = getOrCreateExtension("csatTechnologiesModel", ::CsatTechnologiesModel)
