// Stand-in for the platform's SSH connection builder. SSH servers are host programs this stand-in
// cannot reach, so every command execution fails to connect.
package com.intellij.ssh

import com.intellij.ssh.config.SshConnectionConfig
import com.intellij.ssh.interaction.PlatformSshPasswordProvider
import java.io.IOException

class ConnectionBuilder(private val host: String) {
  private var config = SshConnectionConfig()

  /** No prompt is ever shown, since no connection is made. */
  fun withSshPasswordProvider(provider: PlatformSshPasswordProvider): ConnectionBuilder = this

  fun withSshConnectionConfig(transform: (SshConnectionConfig) -> SshConnectionConfig): ConnectionBuilder =
    apply { config = transform(config) }

  fun execBuilder(command: String): ExecBuilder = ExecBuilder(command)

  inner class ExecBuilder(private val command: String) {
    fun execute(redirectErrorStream: Boolean = false): Process =
      throw IOException("Cannot run '$command' on ${config.user}@$host:${config.port}: no SSH transport")
  }
}
