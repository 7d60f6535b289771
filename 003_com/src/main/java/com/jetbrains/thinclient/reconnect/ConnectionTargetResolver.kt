package com.jetbrains.thinclient.reconnect

import com.jetbrains.thinclient.link.ConnectionFlowArguments
import com.jetbrains.thinclient.reconnect.session.ExitTarget
import com.jetbrains.thinclient.reconnect.session.UnsupportedTarget
import com.jetbrains.thinclient.session.NamedTarget
import com.jetbrains.thinclient.session.SessionConnector

/** Decides where a link leads: a backend session, or the client's exit when there is no link or no backend in it. */
object ConnectionTargetResolver {
    fun resolve(arguments: ConnectionFlowArguments): NamedTarget {
        val link = arguments.preCheckLink ?: return ExitTarget()
        return if (link.host.isNullOrEmpty()) UnsupportedTarget() else SessionConnector()
    }
}
