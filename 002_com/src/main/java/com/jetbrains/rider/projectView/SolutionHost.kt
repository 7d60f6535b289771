package com.jetbrains.rider.projectView

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution

/**
 * Holds the solution model of a project; the backend binds and fills it.
 */
@Service(Service.Level.PROJECT)
class SolutionHost {
    val solution = Solution()
}

val Project.solution: Solution get() = getService(SolutionHost::class.java).solution
