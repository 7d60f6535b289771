package com.jetbrains.rdclient.protocol

/** Lets the protocol pump messages while a modal dialog is up. */
class IPermittedModalities {
  @Volatile
  var pumpsUnderCurrentModality: Boolean = false
    private set

  fun allowPumpProtocolUnderCurrentModality() {
    pumpsUnderCurrentModality = true
  }

  companion object {
    private val instance = IPermittedModalities()

    fun getInstance(): IPermittedModalities = instance
  }
}
