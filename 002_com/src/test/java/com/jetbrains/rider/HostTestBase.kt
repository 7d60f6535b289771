package com.jetbrains.rider

import com.intellij.openapi.actionSystem.DataContext
import com.intellij.openapi.actionSystem.DataKey
import com.intellij.openapi.editor.Editor
import com.intellij.openapi.editor.EditorFactory
import com.intellij.openapi.vfs.LocalFileSystem
import com.intellij.openapi.vfs.VirtualFile
import host.Host
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.io.TempDir
import java.nio.file.Files
import java.nio.file.Path
import javax.swing.SwingUtilities

/**
 * Boots the host on the parts' descriptors through the call host.Main makes, one host per test,
 * with the application's settings folder (system property "host.config") in the test's folder.
 */
abstract class HostTestBase {
    lateinit var host: Host
    lateinit var dir: Path
    val output = ArrayList<String>()
    val project get() = host.project
    private val editors = ArrayList<Editor>()

    @BeforeEach
    fun boot(@TempDir dir: Path) {
        this.dir = dir
        System.setProperty("host.config", dir.resolve(".config").toString())
        host = Host.boot(dir) { output.add(it) }
    }

    @AfterEach
    fun close() {
        editors.forEach { EditorFactory.getInstance().releaseEditor(it) }
        editors.clear()
        host.close()
    }

    /** Closes the host and boots it again on the same folders, as the program's next start. */
    fun restart() {
        close()
        boot(dir)
    }

    /** Runs what was posted to the UI thread so far. */
    fun flushEdt() = SwingUtilities.invokeAndWait {}

    /** A file under the project folder, created with its folders. */
    fun file(relative: String, text: String = ""): VirtualFile {
        val path = dir.resolve(relative)
        Files.createDirectories(path.parent)
        Files.writeString(path, text)
        return LocalFileSystem.getInstance().findFileByNioFile(path)!!
    }

    fun editor(text: String, ofProject: Boolean = true): Editor =
        EditorFactory.getInstance().createEditor(EditorFactory.getInstance().createDocument(text), if (ofProject) project else null).also { editors.add(it) }

    fun dataContext(vararg data: Pair<DataKey<*>, Any?>): DataContext {
        val map = data.associate { it.first.name to it.second }
        return DataContext { map[it] }
    }
}
