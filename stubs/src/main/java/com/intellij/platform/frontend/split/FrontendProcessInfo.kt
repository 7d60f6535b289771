// Stand-in for the platform's description of this frontend process: whether it is the controlling
// client of the backend (the first one to connect) or a guest.
package com.intellij.platform.frontend.split

object FrontendProcessInfo {
  @Volatile
  var controller: Boolean = true

  fun isController(): Boolean = controller
}
