package com.jetbrains.rdclient.client

import com.intellij.openapi.Disposable
import com.intellij.openapi.application.Application
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.project.Project
import com.intellij.openapi.util.Disposer
import com.intellij.openapi.util.Key
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.framework.Protocol
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rdclient.services.IdeBackend

/** The frontend's session with the backend for one project. */
class FrontendProjectSession(val project: Project) {
  val protocol: IProtocol get() = IdeBackend.getInstance(project).protocol
}

/** The backend's model of the open solution, the root of the project's models. */
val FrontendProjectSession.protocolModel: Solution get() = IdeBackend.getInstance(project).solution

val Project.frontendProjectSession: FrontendProjectSession get() = FrontendProjectSession(this)

/** The frontend's application-level session with the backend; its models are bound in-process. */
class FrontendAppSession : ClientAppSession, Disposable {
  private val lifetime = LifetimeDefinition()
  val protocol: IProtocol = Protocol(lifetime)

  val isDisposed: Boolean get() = !lifetime.isAlive

  override fun dispose() = lifetime.terminate()
}

private val SESSION = Key.create<FrontendAppSession>("frontend.app.session")

/** The application's frontend session, once one has started. */
var Application.frontendSessionOrNull: FrontendAppSession?
  get() = getUserData(SESSION)
  set(value) {
    putUserData(SESSION, value)
    if (value != null) Disposer.register(this, value)
  }

val ClientAppSession.protocol: IProtocol get() = (this as FrontendAppSession).protocol
