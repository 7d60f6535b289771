package com.intellij.platform.split.connection.x

/** Settings of the transport. */
class T {
  /** The client's transport settings: the ssh configuration it forwards, and whether the link is fresh. */
  class k private constructor() {
    @Volatile
    private var sshConfiguration: String? = null

    @Volatile
    var linkChecked: Boolean = false
      private set

    fun x(): String? = sshConfiguration

    fun x(checked: Boolean) {
      linkChecked = checked
    }

    companion object {
      private val instance = k()

      fun x(): k = instance
    }
  }
}
