package com.jetbrains.rider.shared.debugger.wasm

import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.execution.process.OSProcessHandler
import com.intellij.execution.process.ProcessEvent
import com.intellij.execution.process.ProcessListener
import com.intellij.openapi.diagnostic.Logger
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class ProcessHandlerExtensionsTest {
  private val logged: MutableList<String> = Collections.synchronizedList(ArrayList())

  @BeforeEach
  fun recordLogs() = Logger.setFactory { category ->
    object : Logger(category) {
      override fun info(message: String) { logged += "INFO $message" }
      override fun warn(message: String) { logged += "WARN $message" }
      override fun debug(message: String) { logged += "DEBUG $message" }
    }
  }

  @AfterEach
  fun restoreLogs() = Logger.setFactory { object : Logger(it) {} }

  private fun monitored(script: String): Pair<OSProcessHandler, CountDownLatch> {
    val handler = OSProcessHandler(GeneralCommandLine("sh", "-c", script))
    assertSame(handler, handler.withOutputMonitoring("sh"))
    val terminated = CountDownLatch(1)
    handler.addProcessListener(object : ProcessListener {
      override fun processTerminated(event: ProcessEvent) = terminated.countDown()
    })
    handler.startNotify()
    return handler to terminated
  }

  @Test
  fun `each output line of a real process is logged by stream, then its termination`() {
    val (handler, terminated) = monitored("echo out; printf '\\033[31mred\\033[0m\\n'; echo '  '; echo err >&2; exit 3")
    assertTrue(terminated.await(10, TimeUnit.SECONDS))
    val label = "sh (${handler.process.pid()})"
    assertEquals("INFO $label - started", logged.first())
    // Lines are trimmed and freed of their colour codes; a blank line is logged empty.
    assertEquals(listOf("INFO $label - stdout: out", "INFO $label - stdout: red", "INFO $label - stdout: "),
                 logged.filter { "stdout" in it })
    assertEquals(listOf("WARN $label - stderr: err"), logged.filter { "stderr" in it })
    assertTrue(logged.last().startsWith("DEBUG $label - TERMINATED: handler - $handler"))
    assertTrue(logged.last().endsWith("exitCode - 3"))
  }

  @Test
  fun `a destroyed process is logged as going to be terminated before it is`() {
    val (handler, terminated) = monitored("exec sleep 30")
    handler.destroyProcess()
    assertTrue(terminated.await(10, TimeUnit.SECONDS))
    val label = "sh (${handler.process.pid()})"
    assertEquals(listOf("INFO $label - started", "DEBUG $label - GOING TO BE TERMINATED: destroy - true\nhandler - $handler\nexitCode - 0"),
                 logged.take(2))
    assertTrue(logged[2].startsWith("DEBUG $label - TERMINATED"))
  }
}
