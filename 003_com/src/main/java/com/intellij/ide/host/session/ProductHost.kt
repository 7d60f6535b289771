package com.intellij.ide.host.session

import com.intellij.ide.host.PlatformProductDescriptor
import com.intellij.ide.host.plugins.BackendPlugin
import com.intellij.openapi.project.Project
import com.intellij.ui.LicensingFacade
import java.io.File
import java.util.concurrent.CompletableFuture

/** Hosts a product for a remote session: its licensing and backend plug-ins, from [start] on. */
abstract class ProductHost(
  val descriptor: PlatformProductDescriptor,
  val backendPlugins: List<BackendPlugin>,
  val licenseServerUrl: String,
) {
  @Volatile
  var started: Boolean = false
    private set

  fun start() {
    started = true
  }
}

/** The host of a product that runs as itself. */
class DefaultProductHost(
  descriptor: PlatformProductDescriptor,
  val pluginHosted: Boolean,
  val productName: String,
  val productVersion: String,
  val buildNumber: String,
  backendPlugins: List<BackendPlugin>,
  licenseServerUrl: String,
  val key: Long,
  val defaultProject: CompletableFuture<Project>,
  val onDisconnectRequest: (Project, Boolean) -> Unit,
  val onLicensingChange: (Project, LicensingFacade) -> Unit,
  val configDir: File,
) : ProductHost(descriptor, backendPlugins, licenseServerUrl)

/** The host of a product that runs as a plug-in of another. */
class PluginBasedProductHost(
  descriptor: PlatformProductDescriptor,
  val productName: String,
  val productVersion: String,
  backendPlugins: List<BackendPlugin>,
  licenseServerUrl: String,
  val defaultProject: CompletableFuture<Project>,
  val onDisconnectRequest: (Project, Boolean) -> Unit,
  val key: Long,
  val onLicensingChange: (Project, LicensingFacade) -> Unit,
  val configDir: File,
) : ProductHost(descriptor, backendPlugins, licenseServerUrl)
