/*
 * Exposes the model on Solution, creating it with the internal constructor on first access.
 */
package com.jetbrains.rider.model

import com.jetbrains.rd.ide.model.Solution

val Solution.runnableProjectsModel get() = getOrCreateExtension("runnableProjectsModel", ::RunnableProjectsModel)
