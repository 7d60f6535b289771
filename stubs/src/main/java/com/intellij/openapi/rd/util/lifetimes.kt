// Stand-in for the platform's lifetimes of a project and of an execution.
package com.intellij.openapi.rd.util

import com.intellij.execution.runners.ExecutionEnvironment
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createLifetime
import com.jetbrains.rd.util.lifetime.Lifetime

val Project.lifetime: Lifetime get() = createLifetime()

val ExecutionEnvironment.lifetime: Lifetime get() = createLifetime()
