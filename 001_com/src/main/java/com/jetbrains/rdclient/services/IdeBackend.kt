package com.jetbrains.rdclient.services

import com.intellij.openapi.components.service
import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.IdeRoot
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.platform.util.getLifetime

/** The project's link to its backend: the protocol, and the solution model the backend fills. */
class IdeBackend(project: Project) {
  val protocol: IProtocol = Protocol(project.getLifetime()).also { IdeRoot.register(it.serializers) }

  val solution: Solution get() = protocol.getOrCreateExtension(Solution::class) { Solution() }

  companion object {
    fun getInstance(project: Project): IdeBackend = project.service()
  }
}
