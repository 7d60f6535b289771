/*
 * Exposes the debug model as an extension of the solution, keyed by name.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.ide.model.Solution

val Solution.aIDebugModel get() = getOrCreateExtension("aIDebugModel", ::AIDebugModel)
