package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createLifetime
import com.jetbrains.rd.util.lifetime.Lifetime

/** The project's lifetime: it ends when the project is disposed. */
val Project.lifetime: Lifetime get() = createLifetime()
