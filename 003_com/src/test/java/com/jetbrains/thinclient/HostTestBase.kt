package com.jetbrains.thinclient

import host.Extensions
import host.Host
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import javax.swing.SwingUtilities

/** Boots the host on the parts' descriptors through the call host.Main makes, one host per test. */
abstract class HostTestBase {
  lateinit var host: Host
  val output = ArrayList<String>()
  val project get() = host.project

  @BeforeEach
  fun boot(@TempDir dir: Path) {
    host = Host.boot(dir) { output.add(it) }
  }

  @AfterEach
  fun close() = host.close()

  /** The extensions registered on a point, created as the host creates them. */
  fun <T> extensions(point: String): List<T> = Extensions.list(point)

  /** Runs what was posted to the main dispatcher so far. */
  fun flushEdt() = SwingUtilities.invokeAndWait {}

  fun <T> onEdt(action: () -> T): T {
    var result: Result<T>? = null
    SwingUtilities.invokeAndWait { result = runCatching(action) }
    return result!!.getOrThrow()
  }
}
