package com.jetbrains.rd.platform

import host.Extensions
import host.Host
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path

/**
 * Boots the host on the parts' descriptors through the call host.Main makes, one host per test,
 * with the application's settings folder (system property "host.config") in a fresh temporary folder.
 */
abstract class HostTestBase {
  lateinit var host: Host
  val output = ArrayList<String>()
  val project get() = host.project

  @BeforeEach
  fun boot(@TempDir dir: Path) {
    System.setProperty("host.config", dir.resolve("config").toString())
    host = Host.boot(dir) { output.add(it) }
  }

  @AfterEach
  fun close() = host.close()

  /** Registers an extension the way a descriptor would. */
  fun registerExtension(point: String, implementation: Class<*>) =
    Extensions.add(Extensions.Registered("test", point, mapOf("implementation" to implementation.name)))
}
