// Stand-in for the platform's serializable project id, shared by the frontend and the backend.
package com.intellij.platform.project

import com.intellij.openapi.project.Project

data class ProjectId(val serializedValue: String)

fun Project.projectId(): ProjectId = ProjectId(basePath ?: name)
