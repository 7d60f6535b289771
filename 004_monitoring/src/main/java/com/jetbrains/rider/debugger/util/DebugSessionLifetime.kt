package com.jetbrains.rider.debugger.util

import com.intellij.xdebugger.XDebugSession
import com.intellij.xdebugger.XDebugSessionListener
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.LifetimeDefinition

/** A lifetime that ends when the debug session stops. */
fun XDebugSession.createLifetime(): Lifetime {
  val definition = LifetimeDefinition()
  if (isStopped) definition.terminate()
  else addSessionListener(object : XDebugSessionListener {
    override fun sessionStopped() = definition.terminate()
  })
  return definition.lifetime
}
