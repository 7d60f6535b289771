package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.util.messages.Topic
import com.intellij.util.text.nullize
import java.nio.file.Files
import java.nio.file.Path

/** Which agent answers the host: the machine's own, or an agent that holds only one chosen key. */
enum class ForwardingType { LocalAgent, SpecifiedKey }

/** How long the user's answer holds: for the session, or for this request only. */
enum class ProvideAccessType { AllowForSession, AllowForThisRequest }

/** What the user chose in the consent dialog: the agent, and the key file when one is chosen. */
class ConnectionParams(
  var forwardingType: ForwardingType = ForwardingType.LocalAgent,
  var keyPath: String = "",
) {
  /** The first usual key file in the user's ssh folder, if any exists. */
  val autodetectedKeyPath: String?
    get() = listOf("id_ed25519", "id_ecdsa", "id_rsa").map { Path.of(System.getProperty("user.home"), ".ssh", it) }
      .firstOrNull(Files::exists)?.toString()

  /** The key file to load: the one given, else the detected one. */
  val resolvedKeyPath: String get() = keyPath.nullize(true) ?: autodetectedKeyPath.orEmpty()

  override fun toString() = "ConnectionParams($forwardingType, $keyPath)"
}

/** The topic of the user turning ssh-agent forwarding on or off: its listeners get the new state. */
object SshAgentForwardingSettingsListener {
  @Suppress("UNCHECKED_CAST")
  @JvmField
  val TOPIC = Topic("ssh-agent forwarding settings", Function1::class.java as Class<(Boolean) -> Unit>)
}
