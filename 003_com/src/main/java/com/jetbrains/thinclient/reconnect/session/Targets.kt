package com.jetbrains.thinclient.reconnect.session

import com.jetbrains.thinclient.session.NamedTarget

/** The link asks the client to exit. */
class ExitTarget : NamedTarget("exit")

/** The link leads to a backend this client does not support. */
class UnsupportedTarget : NamedTarget("unsupported")

/** The link's backend needs another build of the client. */
class BuildMismatchTarget(private val currentBuild: String, private val requiredBuild: String) : NamedTarget("build mismatch") {
  fun currentBuild(): String = currentBuild
  fun requiredBuild(): String = requiredBuild
}
