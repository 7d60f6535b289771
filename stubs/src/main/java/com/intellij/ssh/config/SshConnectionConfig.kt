// Stand-in for the platform's SSH connection settings.
package com.intellij.ssh.config

data class SshConnectionConfig(val port: Int = 22, val user: String? = null)
