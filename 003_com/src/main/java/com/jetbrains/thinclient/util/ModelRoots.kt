package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rdclient.client.frontendProjectSession
import com.jetbrains.rdclient.client.protocolModel

/** The root of the backend's models for the project. */
fun modelRootOf(project: Project): Solution = project.frontendProjectSession.protocolModel
