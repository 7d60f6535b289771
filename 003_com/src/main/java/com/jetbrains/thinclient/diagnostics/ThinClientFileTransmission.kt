package com.jetbrains.thinclient.diagnostics

import com.intellij.openapi.diagnostic.Logger
import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.rd.ide.model.Solution
import com.jetbrains.rd.ide.model.fileTransmissionModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.nio.file.Files
import java.nio.file.Path

internal val LOG = Logger.getInstance("#com.jetbrains.thinclient.diagnostics")

/** Receives files from the backend into a temporary folder. */
class ThinClientFileTransmission(private val root: Solution) {
  /** The file the backend sent, under its own name; cancelled with the calling coroutine. */
  suspend fun receiveFileAsyncCancellable(request: FileTransmissionRequest): File {
    val bytes = root.fileTransmissionModel.receiveFile.startSuspending(request)
    return withContext(Dispatchers.IO) {
      val name = Path.of(request.filePath).fileName?.toString() ?: "received"
      Files.write(Files.createTempDirectory("received").resolve(name), bytes).toFile()
    }.also { LOG.info("received ${request.filePath} (${bytes.size} bytes)") }
  }
}
