package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.openapi.util.SystemInfo
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jcraft.jsch.agentproxy.AgentProxyException
import com.jcraft.jsch.agentproxy.Buffer
import com.jcraft.jsch.agentproxy.Connector
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshIdentitiesRequest
import com.jetbrains.codeWithMe.model.SshIdentity
import com.jetbrains.codeWithMe.model.SshSignRequest
import com.jetbrains.codeWithMe.model.SshSignRequestResult
import com.jetbrains.codeWithMe.model.SuccessSignRequestResult
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import java.io.File
import java.net.StandardProtocolFamily
import java.net.UnixDomainSocketAddress
import java.nio.ByteBuffer
import java.nio.channels.SocketChannel
import java.nio.file.Files
import java.nio.file.Path

/** Answers the host's requests with the keys of an agent reached through the proxy. */
class SshAgentConnectionOverProxy(private val proxy: AgentProxy) : SshAgentConnection {
  override fun requestIdentities(request: SshIdentitiesRequest): List<SshIdentity> =
    proxy.identities.map { SshIdentity(it.blob, String(it.comment)) }

  override fun sign(request: SshSignRequest): SshSignRequestResult =
    proxy.sign(request.keyBlob, request.data)?.takeIf { it.isNotEmpty() }?.let(::SuccessSignRequestResult) ?: FailureSignRequestResult()
}

/** The environment ssh-add runs with to ask for a key's passphrase. */
class AskPassSupport(val environment: Map<String, String>)

/** An ssh-agent of the client's own that holds only the key the user chose. */
class IsolatedSshAgentConnector private constructor(private val agentDirectory: File, private val askPass: AskPassSupport) : Connector {
  private val socket: Path by lazy { startAgent() }

  override fun getName() = "isolated ssh-agent"

  override fun isAvailable() = File(agentDirectory, executable("ssh-agent")).canExecute()

  /** Sends the request in the buffer and puts the agent's answer in its place, as the proxy expects. */
  override fun query(buffer: Buffer) {
    try {
      SocketChannel.open(StandardProtocolFamily.UNIX).use { channel ->
        channel.connect(UnixDomainSocketAddress.of(socket))
        channel.write(ByteBuffer.wrap(buffer.buffer, 0, buffer.length))
        val length = ByteBuffer.allocate(4).also { readFully(channel, it) }.getInt(0)
        buffer.rewind()
        buffer.checkFreeSize(length)
        readFully(channel, ByteBuffer.wrap(buffer.buffer, 0, length))
      }
    }
    catch (e: Exception) {
      throw AgentProxyException(e.toString())
    }
  }

  private fun readFully(channel: SocketChannel, target: ByteBuffer) {
    while (target.hasRemaining()) if (channel.read(target) < 0) throw AgentProxyException("the agent closed the connection")
  }

  fun clearKeys() = sshAdd("-D")

  fun addSshKey(key: File) = sshAdd(key.path)

  private fun sshAdd(argument: String) {
    val process = ProcessBuilder(File(agentDirectory, executable("ssh-add")).path, argument).redirectErrorStream(true).also {
      it.environment().putAll(askPass.environment)
      it.environment()["SSH_AUTH_SOCK"] = socket.toString()
    }.start()
    val output = process.inputStream.bufferedReader().readText()
    check(process.waitFor() == 0) { "ssh-add $argument failed: $output" }
  }

  private fun startAgent(): Path {
    val socket = Files.createTempDirectory("ssh-agent").resolve("agent.sock")
    val agent = ProcessBuilder(File(agentDirectory, executable("ssh-agent")).path, "-D", "-a", socket.toString()).redirectErrorStream(true).start()
    Runtime.getRuntime().addShutdownHook(Thread { agent.destroy() })
    repeat(50) { if (Files.exists(socket)) return socket; Thread.sleep(100) }
    error("ssh-agent did not start")
  }

  companion object {
    fun createConnector(askPass: AskPassSupport, agentDirectory: () -> File) = IsolatedSshAgentConnector(agentDirectory(), askPass)

    /** ssh-add asks for no passphrase: the host has no prompt of its own for it. */
    fun createIdeaAskPassSupport() = AskPassSupport(mapOf("SSH_ASKPASS_REQUIRE" to "never"))

    private fun executable(name: String) = if (SystemInfo.isWindows) "$name.exe" else name
  }
}

/** Finds the folder of the ssh-agent the client starts: the one on the path, else the system's. */
object MsysSshAgentBinariesLocator {
  fun getMsysSshAgentDirectory(): Path =
    System.getenv("PATH").orEmpty().split(File.pathSeparator).map { Path.of(it) }
      .firstOrNull { Files.isExecutable(it.resolve(if (SystemInfo.isWindows) "ssh-agent.exe" else "ssh-agent")) }
    ?: Path.of("/usr/bin")
}
