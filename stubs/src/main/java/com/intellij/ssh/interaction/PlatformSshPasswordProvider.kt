// Stand-in for the platform's SSH credential prompts: each callback answers one prompt, null declines it.
package com.intellij.ssh.interaction

class PlatformSshPasswordProvider(
  val host: String,
  val port: Int,
  val user: String,
  val passphrase: () -> String?,
  val password: () -> String?,
  val keyboardInput: () -> String?,
  val savePasswords: Boolean,
)
