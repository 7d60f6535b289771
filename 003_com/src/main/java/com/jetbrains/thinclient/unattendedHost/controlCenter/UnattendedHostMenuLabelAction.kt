package com.jetbrains.thinclient.unattendedHost.controlCenter

import com.intellij.openapi.util.Key

/** The status the host label shows, and why. */
data class StatusLabelUpdate(val status: String, val reason: String?)

/** Of the control centre's toolbar action (not in the files): the key under which its presentation carries the host's status. */
class UnattendedHostMenuLabelAction {
  companion object {
    val STATUS_KEY: Key<StatusLabelUpdate> = Key.create("UnattendedHostMenuLabelAction.status")
  }
}
