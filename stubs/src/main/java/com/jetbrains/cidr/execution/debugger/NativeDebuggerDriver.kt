// Stand-in for the native debugger and its driver, a host program: it attaches to a debuggee by
// pid, for one architecture where it is given, and loads the scripts it is sent.
package com.jetbrains.cidr.execution.debugger

import com.jetbrains.cidr.ArchitectureType

class NativeDebuggerDriver(val architecture: ArchitectureType?) {
  var attachedPid: Int? = null
    private set
  val loadedScripts = ArrayList<String>()

  fun attach(pid: Int) {
    attachedPid = pid
  }

  fun loadScript(name: String) {
    loadedScripts.add(name)
  }
}
