package com.jetbrains.dpa.monitoring

import com.intellij.execution.process.ProcessHandler
import com.jetbrains.dpa.monitoring.services.MonitoringHost
import com.jetbrains.rider.model.MonitoringProtocolModel
import host.Host
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.io.OutputStream
import java.nio.file.Path
import javax.swing.SwingUtilities

/** Boots the host on the parts' descriptors through the call host.Main makes, one host per test. */
abstract class HostTestBase {
  lateinit var host: Host
  val output = ArrayList<String>()
  val project get() = host.project
  val model: MonitoringProtocolModel get() = MonitoringHost.getInstance(project).getModel()

  @BeforeEach
  fun boot(@TempDir dir: Path) {
    host = Host.boot(dir) { output.add(it) }
  }

  @AfterEach
  fun close() = host.close()

  /** Runs what was posted to the main dispatcher so far. */
  fun flushEdt() = SwingUtilities.invokeAndWait {}

  class TestProcessHandler : ProcessHandler() {
    fun terminate() = notifyProcessTerminated(0)
    override fun destroyProcessImpl() = terminate()
    override fun detachProcessImpl() = terminate()
    override fun detachIsDefault() = false
    override fun getProcessInput(): OutputStream? = null
  }
}
