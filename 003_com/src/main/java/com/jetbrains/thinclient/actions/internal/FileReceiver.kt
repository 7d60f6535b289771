/*
 * Pairs one transmission with one request, so a coroutine can suspend until the requested file
 * comes back as a File.
 */
package com.jetbrains.thinclient.actions.internal

import com.jetbrains.rd.ide.model.FileTransmissionRequest
import com.jetbrains.thinclient.diagnostics.ThinClientFileTransmission
import java.io.File

private class FileReceiver(
    private val transmission: ThinClientFileTransmission,
    private val request: FileTransmissionRequest,
) {
    suspend fun receive(): File {
        // Each call passes the same stored request to the transmission.
        return transmission.receiveFileAsyncCancellable(request)
    }
}
