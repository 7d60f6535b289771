package com.jetbrains.rd.ui

import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import host.Host
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Path
import javax.swing.SwingUtilities

/** Boots the host on the parts' descriptors, as host.Main does, with one lifetime for the views of a test. */
abstract class UiHostTestBase {
    lateinit var host: Host
    val output = ArrayList<String>()
    val lifetime = LifetimeDefinition()

    @BeforeEach
    fun boot(@TempDir dir: Path) {
        host = Host.boot(dir) { output.add(it) }
    }

    @AfterEach
    fun close() {
        lifetime.terminate()
        host.close()
    }

    /** Runs what was posted to the UI thread so far. */
    fun flushEdt() = SwingUtilities.invokeAndWait {}
}
