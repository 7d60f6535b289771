/*
 * Probes a remote SSH host for its operating system and CPU architecture. fetchRemoteServerInfo
 * runs a Unix uname command and a Windows cmd command at the same time through a pluggable
 * ExecAndGetStdio, turns each outcome into a RemoteServerInfo, and then merges the two results. A
 * Known result is kept only when the other probe did not also produce one.
 * productionExecAndGetStdio is the real executor: it opens an SSH exec with callbacks that supply
 * no credentials, collects stdout and stderr together, and maps the outcome into
 * ExecAndGetOutputResult. Parsed values are accepted only if they appear in remoteOsList and
 * remoteArchList.
 */
package com.intellij.ssh.fus

import com.intellij.openapi.diagnostic.debug
import com.intellij.ssh.ConnectionBuilder
import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.fus.SshApplicationUsagesCollector.RemoteServerInfo
import com.intellij.ssh.interaction.PlatformSshPasswordProvider
import com.intellij.util.io.computeDetached
import com.intellij.util.io.copyToAsync
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.jetbrains.annotations.VisibleForTesting
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@VisibleForTesting
internal object SshApplicationUsagesCollectorImpl {

  /**
   * `null` result means that the server is not accessible,
   * e.g. the host is unknown
   */
  @VisibleForTesting
  suspend fun fetchRemoteServerInfo(uhpTriple: Triple<String, String, Int>,
                                    execAndGetStdio: ExecAndGetStdio): RemoteServerInfo? {
    // Both probes are children of this scope, so if one throws, the other is cancelled and the
    // exception propagates to the caller.
    return coroutineScope {
      val (user, host, port) = uhpTriple
      val linuxInfoFuture: Deferred<RemoteServerInfo?> = async(Dispatchers.IO) {
        // In sh, || and && have equal precedence, so this runs as (uname -s || uname -o) && uname
        // -m: one OS line followed by one machine line.
        val execAndGetStdioResult = execAndGetStdio(host, port, user, "/bin/sh -c 'uname -s || uname -o && uname -m'")
        LOG.debug { """Output of remote server info command executed on $user@$host:$port (unix): $execAndGetStdioResult""" }
        when (execAndGetStdioResult) {
          ExecAndGetOutputResult.ConnectionProblem -> null
          is ExecAndGetOutputResult.Failure -> {
            RemoteServerInfo.ForbiddenExec(uhpTriple, "[Exit code ${execAndGetStdioResult.code}] ${execAndGetStdioResult.stdio}")
          }
          is ExecAndGetOutputResult.Success -> {
            val stdio = execAndGetStdioResult.stdio
            // Each output line is trimmed and lowercased into a set, so "Linux\nx86_64\n" becomes
            // {"linux", "x86_64", ""}. Matching follows the order of remoteOsList, not the order
            // of the output.
            val result = stdio.splitToSequence("\n").map { it.trim().lowercase() }.toMutableSet()
            val os = remoteOsList.find { it in result } ?: return@async RemoteServerInfo.FailedToParse(uhpTriple, stdio)
            // Removing the matched OS token stops the same token from also matching as the
            // architecture.
            result -= os
            val arch = remoteArchList.find { it in result } ?: return@async RemoteServerInfo.FailedToParse(uhpTriple, stdio)
            // `stdio` may contain several keywords of the same family; the first one found in the list is taken
            validateKnownServerInfo(RemoteServerInfo.Known(uhpTriple, os, arch, stdio))
          }
        }
      }
      val windowsInfoFuture: Deferred<RemoteServerInfo?> = async(Dispatchers.IO) {
        val execAndGetOutputResult = execAndGetStdio(host, port, user, """cmd /c "set OS & set PROCESSOR_ARCHITECTURE"""")
        LOG.debug { """Output of remote server info command executed on $user@$host:$port (win): $execAndGetOutputResult""" }
        when (execAndGetOutputResult) {
          ExecAndGetOutputResult.ConnectionProblem -> null
          is ExecAndGetOutputResult.Failure -> {
            RemoteServerInfo.ForbiddenExec(uhpTriple, "[Exit code ${execAndGetOutputResult.code}] ${execAndGetOutputResult.stdio}")
          }
          is ExecAndGetOutputResult.Success -> {
            val stdio = execAndGetOutputResult.stdio
            // cmd output ends lines with CRLF, so the \r is stripped after splitting on \n. Empty
            // output yields [""], which the next branch reports as ForbiddenExec.
            val lines = stdio.trim().split("\n").map { it.trim('\r') }
            when {
              lines == listOf("") -> RemoteServerInfo.ForbiddenExec(uhpTriple, stdio)
              // Only exactly two lines are parsed; any other count is reported as unparseable
              // together with the raw output.
              lines.size != 2 -> RemoteServerInfo.FailedToParse(uhpTriple, stdio)
              else -> {
                // `lines` should look like:
                // OS=Windows_NT
                // PROCESSOR_ARCHITECTURE=AMD64
                val os = lines.findValueAfterPrefix("OS=")
                val arch = lines.findValueAfterPrefix("PROCESSOR_ARCHITECTURE=")
                if (os == null || arch == null)
                  RemoteServerInfo.FailedToParse(uhpTriple, stdio)
                else validateKnownServerInfo(RemoteServerInfo.Known(uhpTriple, os.lowercase(), arch.lowercase(), stdio))
              }
            }
          }
        }
      }
      // Windows result first: null (connection problem) defers to the Unix result as is.
      // ForbiddenExec or FailedToParse yields to a Unix Known, merges with a Unix FailedToParse,
      // and otherwise stays. Known stays unless Unix is also Known.
      val info = windowsInfoFuture.await()
      when (info) {
        null -> linuxInfoFuture.await()
        is RemoteServerInfo.ForbiddenExec -> {
          val linuxInfo = linuxInfoFuture.await()
          when (linuxInfo) {
            is RemoteServerInfo.Known -> linuxInfo
            is RemoteServerInfo.FailedToParse -> RemoteServerInfo.FailedToParse(uhpTriple,
                                                                                "Windows: ${info.combinedOutput}\nLinux: ${linuxInfo.combinedOutput}")
            else -> info
          }
        }
        is RemoteServerInfo.FailedToParse -> {
          val linuxInfo = linuxInfoFuture.await()
          when (linuxInfo) {
            is RemoteServerInfo.Known -> linuxInfo
            is RemoteServerInfo.FailedToParse -> RemoteServerInfo.FailedToParse(uhpTriple,
                                                                                "Windows: ${info.combinedOutput}\nLinux: ${linuxInfo.combinedOutput}")
            else -> info
          }
        }
        is RemoteServerInfo.Known -> {
          val linuxInfo = linuxInfoFuture.await()
          // Both probes claiming a known platform is contradictory, so the result becomes
          // FailedToParse with both outputs attached.
          if (linuxInfo is RemoteServerInfo.Known)
            RemoteServerInfo.FailedToParse(uhpTriple, "Windows: ${info.combinedOutput}\nLinux: ${linuxInfo.combinedOutput}")
          else info
        }
      }
    }
  }

  /**
   * Returns a fresh Known only when both values are listed. For example, "windows_nt"/"amd64"
   * passes only if the lists contain those exact lowercase strings; otherwise the result is
   * FailedToParse with the same output.
   */
  internal fun validateKnownServerInfo(known: RemoteServerInfo.Known): RemoteServerInfo {
    return if (known.os in remoteOsList && known.arch in remoteArchList)
      RemoteServerInfo.Known(known.userHostPort, known.os, known.arch, known.combinedOutput)
    else RemoteServerInfo.FailedToParse(known.userHostPort, known.combinedOutput)
  }

  internal fun List<String>.findValueAfterPrefix(prefix: String): String? {
    // Takes the first line with the prefix and drops the prefix, so "OS=Windows_NT" with "OS="
    // gives "Windows_NT". Returns null when no line matches.
    return firstOrNull { it.startsWith(prefix) }?.substring(prefix.length)
  }

  /**
   * ConnectionProblem means the command never ran; Failure and Success both carry the collected
   * output, and Failure also carries a code.
   */
  internal sealed interface ExecAndGetOutputResult {
    data object ConnectionProblem : ExecAndGetOutputResult
    data class Success(val stdio: String) : ExecAndGetOutputResult
    data class Failure(val code: Int, val stdio: String) : ExecAndGetOutputResult
  }

  @VisibleForTesting
  fun interface ExecAndGetStdio {
    /**
     * This is the test seam for fetchRemoteServerInfo; productionExecAndGetStdio fits this
     * signature.
     */
    suspend operator fun invoke(host: String, port: Int, user: String, command: String): ExecAndGetOutputResult
  }

  internal suspend fun productionExecAndGetStdio(host: String,
                                                 port: Int,
                                                 user: String,
                                                 command: String): ExecAndGetOutputResult {
    // The provider's callbacks all return null, so no passphrase, password or keyboard input is
    // offered. redirectErrorStream merges stderr into the captured output.
    val process = try {
      ConnectionBuilder(host)
        .withSshPasswordProvider(PlatformSshPasswordProvider(
          host, port, user,
          ::noPassphrase, ::noPassword,
          ::noKeyboardInput,
          false
        ))
        .withSshConnectionConfig { withPortAndUser(port, user, it) }
        .execBuilder(command)
        .execute(redirectErrorStream = true)
    }
    catch (e: IOException) {
      LOG.debug { "Failed to collect remote server info stats for $user@$host:$port: $e" }
      // A connect or exec IOException maps to ConnectionProblem. fetchRemoteServerInfo returns
      // null when both probes end this way.
      return ExecAndGetOutputResult.ConnectionProblem
    }
    val stream = ByteArrayOutputStream()
    return try {
      // A 15-second cap covers closing stdin, reading output and waiting for exit together.
      withTimeout(15.toDuration(DurationUnit.SECONDS)) {
        // Closing stdin in a child coroutine signals end of input to the remote command while
        // output is being read concurrently.
        launch { computeDetached { process.outputStream.close() } }
        // Copies the merged output into the buffer until the stream ends.
        process.inputStream.copyToAsync(stream)
        // After the output ends, waits up to 5 seconds for an exit status, running the blocking
        // waitFor through computeDetached.
        val hasNotExited = computeDetached { !process.waitFor(5, TimeUnit.SECONDS) }
        if (hasNotExited) {
          LOG.info("The process for getting stats on remote SSH server $user@$host:$port hasn't exited, it will be destroyed")
          process.destroy()
          ExecAndGetOutputResult.Failure(-1, String(stream.toByteArray()))
        }
        else if (process.exitValue() != 0) {
          LOG.debug { "The process for getting stats exited with code ${process.exitValue()}" }
          ExecAndGetOutputResult.Failure(-1, String(stream.toByteArray()))
        }
        else ExecAndGetOutputResult.Success(String(stream.toByteArray()))
      }
    }
    catch (e: TimeoutCancellationException) {
      // On timeout, whatever output arrived before the cancellation is still returned, as a
      // Failure with code -1.
      val stdio = String(stream.toByteArray())
      LOG.debug { "The process for getting stats didn't exit in specified timeout. Collected stdout is:\n$stdio" }
      ExecAndGetOutputResult.Failure(-1, stdio)
    }
  }

  /**
   * These null-returning callbacks are passed to PlatformSshPasswordProvider as its passphrase,
   * password and keyboard-input sources.
   */
  private fun noPassphrase(): String? = null

  private fun noPassword(): String? = null

  private fun noKeyboardInput(): String? = null

  private fun withPortAndUser(port: Int, user: String, config: SshConnectionConfig): SshConnectionConfig {
    // Keeps the rest of the base config but overrides port and user with the values being probed.
    return config.copy(port = port, user = user)
  }
}
