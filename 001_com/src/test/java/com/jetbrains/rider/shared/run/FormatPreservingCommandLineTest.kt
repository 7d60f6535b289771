package com.jetbrains.rider.shared.run

import com.intellij.execution.CommandLineUtil
import com.intellij.execution.configurations.GeneralCommandLine
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.platform.HostTestBase
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class FormatPreservingCommandLineTest : HostTestBase() {
  private fun Process.text() = inputStream.bufferedReader().readText().also { waitFor() }

  @Test
  fun `a parameter string parses on this system into the arguments the process gets`() {
    val line = FormatPreservingCommandLine().withExePath("/bin/echo").withRawParameters("-n \"a  b\"   c") as FormatPreservingCommandLine
    assertEquals(listOf("-n", "a  b", "c"), line.parametersList.list)
    assertEquals("/bin/echo -n \"a  b\" c", line.commandLineString)
    assertSame(line, line.withStrippedFormatting())
    assertEquals("a  b c", line.createProcess().text())

    // The pseudo-terminal line hands its command string over as one raw string.
    val pty = FormatPreservingPtyCommandLine().withExePath("/bin/echo").withFormatPreservingParameters("-n 'x' \"y  z\"")
    assertEquals(listOf("-n", "'x'", "y  z"), pty.parametersList.list)
    assertEquals("'x' y  z", pty.createProcess().text())
    assertSame(pty, pty.withStrippedFormatting())
  }

  @Test
  fun `with the raw switch on, a plain line parses its string and an empty string adds nothing`() {
    Registry.setValue("run.raw.command.line", true)
    try {
      assertTrue(isRawCommandLineEnabled())
      val line = GeneralCommandLine("tool").withRawParameters("")
      assertEquals(emptyList<String>(), line.parametersList.list)
      assertEquals(listOf("a b", "c"), line.withRawParameters("\"a b\" c").parametersList.list)
    }
    finally {
      Registry.setValue("run.raw.command.line", false)
    }
  }

  @Test
  fun `the Windows formatting keeps quoted arguments, unwraps the special quote and splits inner quotes`() {
    val special = CommandLineUtil.specialQuote("-x \"a b\"")
    assertEquals(listOf("C:\\tools\\app.exe", "\"-x \"a b\"\"", "-yc d", "\"e f\"", "plain"),
                 prepareWindowsCommand("C:/tools/app.exe", listOf(special, "-y\"c d\"", "\"e f\"", "plain")))

    assertEquals("app.exe \"a b\" \"c d\" \"e\tf\" \"g h\"\" g", getFormattedArguments(listOf("app.exe", "a b", "\"c d\"", "e\tf", "g h\"", "g")))

    assertTrue(inescapableQuoted(special))
    assertTrue(inescapableQuoted(CommandLineUtil.specialQuote("")))
    assertFalse(inescapableQuoted("\"a b\""))
    assertFalse(inescapableQuoted(special.take(1)))
  }
}
