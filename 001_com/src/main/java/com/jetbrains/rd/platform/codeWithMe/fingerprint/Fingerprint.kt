package com.jetbrains.rd.platform.codeWithMe.fingerprint

import java.nio.file.Files
import java.nio.file.Path

/** The fingerprint of one session between a client and a host. */
data class Fingerprint(val fingerprint: String)

/** Reads the fingerprints a client wrote to a log folder's sessions file. */
class FingerprintJsonManager {
  /** The fingerprints in the file, or none when it cannot be read (unless [throwOnError]). */
  fun getFingerprints(path: Path, throwOnError: Boolean): List<Fingerprint> = try {
    FINGERPRINT.findAll(Files.readString(path)).map { Fingerprint(it.groupValues[1]) }.toList()
  }
  catch (e: Exception) {
    if (throwOnError) throw e else emptyList()
  }

  companion object {
    const val SESSIONS_JSON = "sessions.json"
    private val FINGERPRINT = Regex("\"fingerprint\"\\s*:\\s*\"([^\"]*)\"")
  }
}
