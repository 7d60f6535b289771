package com.intellij.platform.split.connection.data

import com.intellij.codeWithMe.ClientId
import com.intellij.platform.split.connection.G.G.G.Z
import com.intellij.platform.split.connection.G.M
import com.intellij.platform.split.connection.G.f
import com.jetbrains.rd.util.reactive.IPropertyView
import com.jetbrains.rd.util.reactive.Property

/** The client's connection to a backend: its name, id, session and wire state. */
class ConnectionState(val name: String, private val clientId: ClientId, private val sessionId: String) {
  private val wireState = Property<f>(M)

  @Volatile
  var status: Z.Status? = null
    private set

  /** The client name the connection is logged under. */
  fun x(): String = name

  fun clientId(): ClientId = clientId

  fun x(status: Z.Status) {
    this.status = status
  }

  fun wireState(): IPropertyView<f> = wireState

  fun isReady(): Boolean = wireState.value == M

  fun sessionId(): String = sessionId
}

/** The product the backend runs, and the plug-ins it hosts. */
class ProductInfo(
  private val productCode: String,
  private val productName: String,
  private val productVersion: String,
  private val buildNumber: String,
  private val pluginHosted: Boolean,
  private val plugins: List<Plugin>,
) {
  class Plugin(private val name: String, private val id: String, private val key: String?) {
    fun name(): String = name
    fun id(): String = id
    fun key(): String? = key
  }

  fun productCode(): String = productCode
  fun productName(): String = productName
  fun productVersion(): String = productVersion
  fun buildNumber(): String = buildNumber
  fun isPluginHosted(): Boolean = pluginHosted
  fun plugins(): List<Plugin> = plugins
}

/** Object ids of the backend certificate's extensions. */
object CertificateOids {
  /** The id of the extension that names the licence server of the host. */
  fun hostExtension(): Any = HostExtension

  private object HostExtension
}
