// Stand-in for the platform's usage-statistics collector of SSH use: the remote server facts it
// reports and the OS and architecture values it may report.
package com.intellij.ssh.fus

import com.intellij.openapi.diagnostic.Logger

val LOG: Logger = Logger.getInstance(SshApplicationUsagesCollector::class.java)

/** Lowercased OS names as `uname -s`, `uname -o` or Windows' OS variable print them. */
val remoteOsList: List<String> = listOf("linux", "darwin", "freebsd", "openbsd", "netbsd", "sunos", "aix",
                                        "gnu/linux", "cygwin", "msys", "windows_nt")

/** Lowercased architectures as `uname -m` or Windows' PROCESSOR_ARCHITECTURE print them. */
val remoteArchList: List<String> = listOf("x86_64", "amd64", "aarch64", "arm64", "i386", "i686", "x86",
                                          "armv7l", "ppc64le", "s390x", "riscv64")

class SshApplicationUsagesCollector {
  sealed class RemoteServerInfo {
    abstract val userHostPort: Triple<String, String, Int>
    abstract val combinedOutput: String

    data class Known(override val userHostPort: Triple<String, String, Int>, val os: String, val arch: String,
                     override val combinedOutput: String) : RemoteServerInfo()

    data class ForbiddenExec(override val userHostPort: Triple<String, String, Int>, override val combinedOutput: String) : RemoteServerInfo()

    data class FailedToParse(override val userHostPort: Triple<String, String, Int>, override val combinedOutput: String) : RemoteServerInfo()
  }
}
