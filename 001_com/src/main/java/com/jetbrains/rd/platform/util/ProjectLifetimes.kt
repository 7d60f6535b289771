package com.jetbrains.rd.platform.util

import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createLifetime
import com.jetbrains.rd.util.lifetime.Lifetime

/** Lives as long as the project: it ends when the project is disposed. */
fun Project.getLifetime(): Lifetime = createLifetime()
