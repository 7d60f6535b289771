// Stand-in for the platform's provider of log folders for an uploaded log bundle.
package com.intellij.ide.logsUploader

import com.intellij.openapi.project.Project
import java.nio.file.Path

interface LogProvider {
  fun getAdditionalLogFiles(project: Project?): List<LogsEntry>

  /** Log files or folders under a title. */
  data class LogsEntry(val entryName: String, val files: List<Path>)
}
