package com.jetbrains.rider.model

import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.ide.model.Solution

/**
 * Created on first access under its key; later reads return the same instance.
 */
val Solution.projectModelTasks get() = getOrCreateExtension("projectModelTasks", ::ProjectModelTasks)

val Solution.rdUnitTestHost get() = getOrCreateExtension("rdUnitTestHost", ::RdUnitTestHost)

val IProtocol.projectTemplatesModel get() = getOrCreateExtension(ProjectTemplatesModel::class) { ProjectTemplatesModel() }
