package com.intellij.ssh.fus

import com.intellij.ssh.fus.SshApplicationUsagesCollector.RemoteServerInfo
import com.intellij.ssh.fus.SshApplicationUsagesCollectorImpl.ExecAndGetOutputResult
import com.intellij.ssh.fus.SshApplicationUsagesCollectorImpl.ExecAndGetOutputResult.ConnectionProblem
import com.intellij.ssh.fus.SshApplicationUsagesCollectorImpl.ExecAndGetOutputResult.Failure
import com.intellij.ssh.fus.SshApplicationUsagesCollectorImpl.ExecAndGetOutputResult.Success
import com.intellij.ssh.fus.SshApplicationUsagesCollectorImpl.ExecAndGetStdio
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class SshApplicationUsagesCollectorImplTest {
  private val uhp = Triple("dev", "build-box", 2222)

  /** Probes the server with a fake exec that answers the Unix and the Windows probe as given. */
  private fun probe(unix: ExecAndGetOutputResult, windows: ExecAndGetOutputResult): RemoteServerInfo? = runBlocking {
    SshApplicationUsagesCollectorImpl.fetchRemoteServerInfo(uhp, ExecAndGetStdio { host, port, user, command ->
      assertEquals(uhp, Triple(user, host, port))
      if (command.startsWith("/bin/sh")) unix else windows
    })
  }

  private val unixOut = "Linux\n  X86_64 \n"
  private val windowsOut = "OS=Windows_NT\r\nPROCESSOR_ARCHITECTURE=AMD64\r\n"

  @Test
  fun `a known OS and arch come from whichever probe alone succeeds`() {
    val refused = Failure(-1, "not found")
    assertEquals(RemoteServerInfo.Known(uhp, "linux", "x86_64", unixOut), probe(Success(unixOut), refused))
    assertEquals(RemoteServerInfo.Known(uhp, "windows_nt", "amd64", windowsOut), probe(refused, Success(windowsOut)))
    assertEquals(RemoteServerInfo.Known(uhp, "darwin", "arm64", "Darwin\narm64\n"), probe(Success("Darwin\narm64\n"), ConnectionProblem))
    assertEquals(RemoteServerInfo.FailedToParse(uhp, "Windows: $windowsOut\nLinux: $unixOut"), probe(Success(unixOut), Success(windowsOut)))
  }

  @Test
  fun `refused and unparsable probes are reported with their output`() {
    assertEquals(RemoteServerInfo.ForbiddenExec(uhp, "[Exit code -1] denied"), probe(Failure(-1, "no shell"), Failure(-1, "denied")))
    assertEquals(RemoteServerInfo.ForbiddenExec(uhp, "\r\n"), probe(ConnectionProblem, Success("\r\n")))
    assertEquals(RemoteServerInfo.FailedToParse(uhp, "Windows: \r\n\nLinux: Plan9\nmips\n"), probe(Success("Plan9\nmips\n"), Success("\r\n")))
    // Unix output with an OS but no arch, and Windows output with an arch outside the list.
    assertEquals(RemoteServerInfo.FailedToParse(uhp, "Windows: [Exit code -1] \nLinux: Linux\n"), probe(Success("Linux\n"), Failure(-1, "")))
    val oddArch = "OS=Windows_NT\r\nPROCESSOR_ARCHITECTURE=IA64\r\n"
    assertEquals(RemoteServerInfo.FailedToParse(uhp, oddArch), probe(ConnectionProblem, Success(oddArch)))
    assertEquals(RemoteServerInfo.FailedToParse(uhp, "OS=Windows_NT\r\n"), probe(Failure(-1, ""), Success("OS=Windows_NT\r\n")))
  }

  @Test
  fun `no answer from either probe means the server is not accessible`() = runBlocking {
    assertNull(probe(ConnectionProblem, ConnectionProblem))
    assertNull(SshApplicationUsagesCollectorImpl.fetchRemoteServerInfo(uhp, SshApplicationUsagesCollectorImpl::productionExecAndGetStdio))
  }
}
