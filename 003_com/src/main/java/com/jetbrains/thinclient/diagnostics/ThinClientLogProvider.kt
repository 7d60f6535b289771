/*
 * Builds the list of log directories to attach to an uploaded log bundle. It splits the session
 * log directories into those belonging to the current session and older ones. A directory counts
 * as current when a fingerprint stored in its sessions JSON file is among the fingerprints fetched
 * from the host model for the project. The directory-name pattern and the entry labels come from
 * decodeString, which reads strings that the companion's init unpacks into encodedStrings and
 * caches each result after first use.
 */
package com.jetbrains.thinclient.diagnostics

import com.intellij.ide.logsUploader.LogProvider
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.jetbrains.codeWithMe.model.FingerprintsData
import com.jetbrains.codeWithMe.model.codeWithMeDiagnosticsModel
import com.jetbrains.rd.platform.codeWithMe.fingerprint.Fingerprint
import com.jetbrains.rd.platform.codeWithMe.fingerprint.FingerprintJsonManager
import com.jetbrains.thinclient.util.modelRootOf
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.io.path.name
import kotlin.time.Duration.Companion.seconds
import java.nio.file.Path

internal class ThinClientLogProvider : LogProvider {

  /**
   * Any exception inside the try is logged and turns into an empty list. When the directory
   * listing itself fails, the result is a single entry covering the whole log directory.
   */
  override fun getAdditionalLogFiles(project: Project?): List<LogProvider.LogsEntry> {
    val ideaLogDirRegex = Regex(decodeString(-223570919, -223570611, 36154811124219L.toInt()))
    val currentLogDir = PathManager.getLogDir()

    var currentClientDir: Path? = null
    var ideaLogDir = currentLogDir
    // If the current log directory's own name fits the session pattern, it is one per-session
    // folder, so its parent is scanned. Otherwise the current directory is scanned and
    // currentClientDir stays null.
    if (ideaLogDirRegex.matches(currentLogDir.name)) {
      currentClientDir = currentLogDir
      ideaLogDir = currentLogDir.getParent()
    }

    try {
      // get fingerprints of the current session if the project is available
      var fingerprintsData: FingerprintsData? = null
      if (project != null) {
        // runBlockingCancellable blocks the calling thread until the model call finishes. After 10
        // seconds withTimeoutOrNull yields null, so a timeout leaves fingerprintsData null, just
        // as a missing project does.
        fingerprintsData = runBlockingCancellable {
          withTimeoutOrNull(GET_FINGERPRINTS_TIMEOUT.seconds) {
            return@withTimeoutOrNull modelRootOf(project).codeWithMeDiagnosticsModel.getFingerprints.startSuspending(Unit)
          }
        }
      }

      val hostFingerprints = fingerprintsData?.fingerprints

      val currentSessionLogs = ArrayList<Path>()
      val oldSessionLogs = ArrayList<Path>()
      // listFiles returns null when the path cannot be listed as a directory.
      val listFiles = ideaLogDir.toFile().listFiles()
      if (listFiles == null) {
        return listOf(LogProvider.LogsEntry("", listOf(ideaLogDir)))
      }
      for (dir in listFiles) {
        if (!dir.isDirectory()) {
          continue
        }
        if (!ideaLogDirRegex.matches(dir.getName())) {
          continue
        }

        // If the sessions file is absent, the fingerprint list stays empty, and an empty list can
        // never match.
        val sessionFile = dir.resolve(FingerprintJsonManager.SESSIONS_JSON)
        var clientFingerprints: List<Fingerprint> = emptyList()
        if (sessionFile.exists()) {
          clientFingerprints = FingerprintJsonManager().getFingerprints(sessionFile.toPath(), false)
        }

        val hasMatching = hasMatchingFp(clientFingerprints,hostFingerprints)
        if (hasMatching) {
          currentSessionLogs.add(dir.toPath())
        } else {
          // attach the current client's log if no host fingerprints are available
          if (hostFingerprints == null && dir.getName() == currentClientDir?.name) {
            currentSessionLogs.add(dir.toPath())
          }
          else {
            oldSessionLogs.add(dir.toPath())
          }
        }
      }

      // The first entry holds the current-session folders and the second holds the rest. Either
      // list may be empty.
      return listOf(
        LogProvider.LogsEntry(decodeString(-223570917, -223554656, 36154811124219L.toInt()), currentSessionLogs),
        LogProvider.LogsEntry(decodeString(-223570918, -223571857, 36154811124219L.toInt()), oldSessionLogs)
      )
    }
    catch (e: Exception) {
      LOG.error(decodeString(-223570915, 223565548, 36154811124219L.toInt()), e)
      return emptyList()
    }
  }

  /**
   * Returns false for a null or empty host list or a null client list. Otherwise it checks whether
   * any client fingerprint's string appears in the host list. For example, client fingerprints [a,
   * b] against host [b] gives true.
   */
  private fun hasMatchingFp(clientFingerprints: List<Fingerprint>?, hostFingerprints: List<String>?): Boolean {
    if (hostFingerprints.isNullOrEmpty()) return false
    clientFingerprints ?: return false
    return clientFingerprints.any { hostFingerprints.contains(it.fingerprint) }
  }

  companion object {
    /**
     * Given in seconds and converted with .seconds before it is passed to withTimeoutOrNull.
     */
    const val GET_FINGERPRINTS_TIMEOUT: Int = 10
    private val CHUNK_MASK: IntArray = intArrayOf(47, 79, 89, 108, 64, 28, 86)
    /**
     * Both arrays have five slots: one for the unpacked form of each string and one for its
     * decoded form.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls<String>(5)
    private val decodedCache: Array<String?> = arrayOfNulls<String>(5)

    init {
      // the encoded strings are packed into two blobs of length-prefixed, masked chunks
      val count = unpackChunks("", '5'.code, 109, 0)
      unpackChunks("", 5, 33, count)
    }

    /**
     * Reads length characters at pos and XORs each one with blobKey xor CHUNK_MASK[idx % 7]. It
     * stores the interned result at slot count, then takes the next character as the next chunk's
     * length. The returned next free slot lets a second call continue filling after the first.
     */
    private fun unpackChunks(blob: String, firstLength: Int, blobKey: Int, start: Int): Int {
      var count = start
      var pos = 0
      var length = firstLength
      while (true) {
        val chars = blob.substring(pos, pos + length).toCharArray()
        for (idx in chars.indices) {
          chars[idx] = (chars[idx].code xor (blobKey xor CHUNK_MASK[idx % 7])).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        pos += length
        if (pos >= blob.length) return count
        length = blob[pos].code
        pos++
      }
    }

    /**
     * The slot index is the low 16 bits of 7650 xor j xor key. Two running byte keys are seeded
     * from the low and second bytes of key xor id, each minus the table value of the first char.
     * For example, a byte of 10 with a table value of 30 gives -20, which wraps to 236.
     */
    private fun decodeString(j: Int, id: Int, key: Int): String {
      val index = (7650 xor j xor key) and 65535
      if (decodedCache[index] == null) {
        val charArray = encodedStrings[index]!!.toCharArray()
        val rot0 = ENCODED_TABLE[charArray[0].code and 255]
        var c1 = ((key xor id) and 255) - rot0
        if (c1 < 0) {
          c1 += 256
        }
        var c2 = ((key xor id) shr 8 and 255) - rot0
        if (c2 < 0) {
          c2 += 256
        }
        for (idx in charArray.indices) {
          if (idx % 2 == 0) {
            charArray[idx] = ((charArray[idx].code) xor c1).toChar()
            // The key is rotated left by 5 within eight bits and XORed with the char just decoded.
            // Each output therefore depends on the earlier chars at the same parity.
            c1 = (c1 shl 5 or (c1 ushr 3) xor charArray[idx].code) and 255
          }
          else {
            charArray[idx] = ((charArray[idx].code) xor c2).toChar()
            c2 = (c2 shl 5 or (c2 ushr 3) xor charArray[idx].code) and 255
          }
        }
        val decoded = String(charArray)
        decodedCache[index] = decoded.intern()
      }
      return decodedCache[index]!!
    }

    /**
     * Indexed only by the low byte of an encoded string's first char.
     */
    private val ENCODED_TABLE: IntArray = intArrayOf(
      155, 28, 38, 250, 5, 172, 149, 214, 19, 221, 152, 31, 134, 77, 24, 45,
      71, 105, 8, 130, 204, 76, 126, 153, 70, 227, 189, 186, 91, 60, 175, 160,
      201, 202, 144, 109, 75, 123, 161, 143, 238, 135, 96, 34, 254, 210, 242, 211,
      206, 188, 118, 194, 255, 29, 217, 21, 136, 179, 33, 98, 138, 235, 187, 103,
      44, 173, 207, 146, 62, 106, 112, 57, 225, 26, 240, 3, 132, 244, 55, 195,
      108, 139, 248, 59, 232, 249, 142, 203, 222, 191, 35, 104, 170, 154, 174, 22,
      167, 88, 9, 119, 67, 81, 94, 237, 64, 53, 32, 52, 58, 114, 228, 78,
      151, 196, 121, 23, 157, 15, 30, 74, 92, 95, 163, 216, 18, 17, 247, 69,
      234, 11, 2, 205, 99, 87, 86, 246, 236, 89, 127, 180, 150, 213, 97, 133,
      100, 164, 16, 124, 42, 245, 84, 110, 176, 169, 198, 12, 101, 241, 49, 116,
      83, 251, 129, 73, 41, 233, 122, 66, 54, 252, 63, 208, 162, 51, 253, 36,
      6, 68, 171, 239, 226, 185, 80, 197, 117, 4, 145, 193, 61, 147, 37, 13,
      1, 137, 47, 125, 219, 0, 72, 166, 190, 14, 65, 48, 93, 218, 178, 183,
      56, 82, 168, 215, 115, 90, 223, 156, 113, 224, 85, 79, 177, 182, 220, 40,
      165, 46, 230, 102, 141, 107, 181, 50, 140, 111, 7, 120, 231, 20, 27, 200,
      43, 25, 148, 158, 229, 184, 212, 159, 243, 131, 10, 199, 209, 39, 128, 192
    )
  }
}
