package com.jetbrains.rdclient.services

import com.intellij.openapi.components.Service
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.util.lifetime
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol

/**
 * The project's connection to the backend. The backend is a host program: its models are bound
 * in-process, for the project's lifetime.
 */
@Service(Service.Level.PROJECT)
class IdeBackend(project: Project) {
  val protocol: IProtocol = Protocol(project.lifetime)

  companion object {
    fun getInstance(project: Project): IdeBackend =
      project.getService(IdeBackend::class.java) ?: error("no backend for $project")
  }
}
