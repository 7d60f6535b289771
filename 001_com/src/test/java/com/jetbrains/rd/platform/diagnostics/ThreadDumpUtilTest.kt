package com.jetbrains.rd.platform.diagnostics

import com.jetbrains.rd.platform.HostTestBase
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

private val asked = ArrayList<String>()

class SlowDumper : BackendThreadDumper {
  override suspend fun requestBackendThreadDump(requestDescription: String): ThreadDumpsResult {
    delay(50)
    return ThreadDumpsResult("slow", mapOf(7L to ThreadDumpResult("main: $requestDescription")))
  }

  override fun requestBackendThreadDumpAsync(requestDescription: String) {
    asked += "slow: $requestDescription"
  }
}

class EmptyDumper : BackendThreadDumper {
  override suspend fun requestBackendThreadDump(requestDescription: String): ThreadDumpsResult? = null

  override fun requestBackendThreadDumpAsync(requestDescription: String) {
    asked += "empty: $requestDescription"
  }
}

class FailingDumper : BackendThreadDumper {
  override suspend fun requestBackendThreadDump(requestDescription: String): ThreadDumpsResult? = error("backend is gone")

  override fun requestBackendThreadDumpAsync(requestDescription: String) = error("backend is gone")
}

class ThreadDumpUtilTest : HostTestBase() {
  private val point = BackendThreadDumper.EP_NAME.name

  @Test
  fun `every registered dumper is asked, results keep dumper order, and one failing fails the request`() = runBlocking {
    assertEquals(true, "  extension point $point" in output)
    assertNull(ThreadDumpUtil.requestBackendThreadDumps("freeze"))

    registerExtension(point, SlowDumper::class.java)
    registerExtension(point, EmptyDumper::class.java)
    val results = ThreadDumpUtil.requestBackendThreadDumps("freeze")
    assertEquals(ThreadDumpsResults(listOf(ThreadDumpsResult("slow", mapOf(7L to ThreadDumpResult("main: freeze"))), null)), results)
    asked.clear()
    ThreadDumpUtil.requestBackendThreadDumpsAsync("hang")
    assertEquals(listOf("slow: hang", "empty: hang"), asked)

    registerExtension(point, FailingDumper::class.java)
    assertEquals("backend is gone", assertThrows<IllegalStateException> { runBlocking { ThreadDumpUtil.requestBackendThreadDumps("freeze") } }.message)
  }
}
