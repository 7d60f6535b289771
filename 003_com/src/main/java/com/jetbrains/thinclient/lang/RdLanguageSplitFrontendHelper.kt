/*
 * Merges the module and extension-point data that the backend reports over RPC with what the
 * frontend collects from its own plugin descriptor, producing one ModulesInfo.
 * collectAllModulesInfo tags each module by the side or sides it was found on, recomputes whether
 * each extension is enabled for that tag, and then filters the missing mandatory extension points.
 * Its error text comes from decryptString. decryptString reads strings that the init block
 * unpacked once and caches each decoded result by slot, so the init block must fill
 * encryptedStrings before any lookup.
 */
package com.jetbrains.thinclient.lang

import com.intellij.ide.plugins.IdeaPluginDescriptor
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ExtensionInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModuleInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitHelper.Companion.ModulesInfo
import com.jetbrains.rd.platform.codeWithMe.lang.RdLanguageSplitRpc

internal object RdLanguageSplitFrontendHelper {
  /**
   * Holds the unpacked but still masked strings, indexed by the slot that decryptString derives,
   * and is filled once by the init block.
   */
  private val encryptedStrings: Array<String?>
  /**
   * Per-slot cache of decoded strings, where a null entry means that slot has not been decoded
   * yet.
   */
  private val decryptedStrings: Array<String?>

  init {
    val unpacked = arrayOfNulls<String>(3)
    var count = 0
    val packed = ""
    val packedLength = packed.length
    var chunkLength = 8
    // Starts at -1 so the increment at the top of the loop lands on the first chunk. After each
    // chunk the offset points at the next chunk's length character, and that increment skips past
    // it.
    var offset = -1
    while (true) {
      offset++
      val chars = packed.substring(offset, offset + chunkLength).toCharArray()
      var index = 0
      // every character is masked with 67 and a key cycling over seven values
      do {
        val mask = when (index % 7) {
          0 -> 115
          1 -> 103
          2 -> 89
          3 -> 110
          4 -> 68
          5 -> 40
          else -> 123
        }
        chars[index] = (chars[index].code xor (67 xor mask)).toChar()
        index++
      } while (index < chars.size)
      unpacked[count++] = String(chars).intern()
      offset += chunkLength
      // The loop ends once the offset reaches the end of the packed data, so the data must hold no
      // more chunks than the three slots in unpacked.
      if (offset >= packedLength) {
        break
      }
      // the character after a chunk holds the length of the next chunk
      chunkLength = packed[offset].code
    }
    encryptedStrings = unpacked
    decryptedStrings = arrayOfNulls(3)
  }

  suspend fun collectAllModulesInfo(
    frontendPluginDescriptor: IdeaPluginDescriptor,
    backendPluginId: String
  ): ModulesInfo {
    val stringKey = 18350956809557L
    val rpc = RdLanguageSplitRpc.getInstance()
    // The backend data arrives over RPC, which is why this function suspends, while the frontend
    // side is collected locally using the FE module type.
    val backendModulesInfo = rpc.getModulesInfo(backendPluginId)
    val frontendModulesInfo = RdLanguageSplitHelper(
      RdLanguageSplitHelper.Companion.ModuleType.FE)
      .collectModulesInfo(frontendPluginDescriptor)
    val resultModules = mutableListOf<ModuleInfo>()
    // associateBy keeps the last module for a repeated name, so duplicate names within one side
    // collapse into a single entry.
    val backendModules = backendModulesInfo.modules.associateBy { it.moduleName }
    val frontendModules = frontendModulesInfo.modules.associateBy { it.moduleName }
    // The set union lists backend names first, then names only the frontend has, each once. For
    // example, backend {a, b} and frontend {b, c} give a as BE, b as COMMON and c as FE.
    for (moduleName in backendModules.keys + frontendModules.keys) {
      val moduleType = when {
        moduleName in backendModules && moduleName in frontendModules -> RdLanguageSplitHelper.Companion.ModuleType.COMMON
        moduleName in backendModules -> RdLanguageSplitHelper.Companion.ModuleType.BE
        moduleName in frontendModules -> RdLanguageSplitHelper.Companion.ModuleType.FE
        else -> {
          error(decryptString(-1438418616, 1438426500, stringKey.toInt()) + moduleName +
                decryptString(-1438418615, -1438440390, stringKey.toInt()))
        }
      }
      // For a module present on both sides, the backend's extension list is the one carried
      // forward.
      val moduleInfo = backendModules[moduleName] ?: frontendModules[moduleName]!!
      val extensionInfos = moduleInfo.extensions.map { extensionInfo ->
        val isEnabled = moduleType in extensionInfo.whereItRuns.allowedTypes
        ExtensionInfo(
          extensionInfo.epName,
          extensionInfo.whereItRuns,
          isEnabled,
          extensionInfo.severity,
          extensionInfo.implementationList,
        )
      }
      val result = ModuleInfo(
        moduleInfo.moduleName,
        moduleType,
        extensionInfos,
      )
      resultModules.add(result)
    }
    val resultMissing = mutableListOf<ExtensionInfo>()
    val backendMissingEPs = backendModulesInfo
      .missingMandatoryExtensions.associateBy { it.epName }
    val frontendMissingEPs = frontendModulesInfo
      .missingMandatoryExtensions.associateBy { it.epName }
    // An extension point that is not COMMON is reported when either side lacks it, and a COMMON
    // one only when both sides lack it. For example, a COMMON point missing only on the backend is
    // dropped.
    for (epName in backendMissingEPs.keys + frontendMissingEPs.keys) {
      // When both sides report the same extension point name, the backend entry is the one kept.
      val epInfo = backendMissingEPs[epName] ?: frontendMissingEPs[epName]!!
      if (epInfo.whereItRuns != RdLanguageSplitHelper.Companion.WhereItRuns.COMMON) {
        // This is not accurate since some of the modules in the missing mandatory ep might be BE and some are FE
        resultMissing.add(epInfo)
      }
      else if (epName in backendMissingEPs && epName in frontendMissingEPs) {
        resultMissing.add(epInfo)
      }
    }

    return ModulesInfo(
      modules = resultModules,
      missingMandatoryExtensions = resultMissing,
    )
  }

  /**
   * Maps id and key to a 16-bit slot, decodes that slot's masked string on first use and returns
   * the cached copy afterwards, with seed and key together forming the two starting keys.
   */
  private fun decryptString(id: Int, seed: Int, key: Int): String {
    val slot = (id xor key xor 0x741d) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      val table = intArrayOf(
        181, 208, 105, 100, 187, 121, 122, 38, 142, 220,
        192, 35, 170, 249, 42, 58, 201, 143, 46, 124,
        49, 165, 229, 25, 138, 149, 163, 136, 117, 65,
        56, 166, 210, 168, 240, 50, 148, 22, 239, 213,
        231, 120, 197, 128, 85, 1, 66, 137, 17, 217,
        69, 173, 147, 246, 26, 18, 72, 236, 40, 71,
        189, 176, 110, 203, 226, 104, 232, 180, 219, 45,
        222, 116, 91, 215, 74, 2, 129, 53, 13, 234,
        154, 228, 5, 127, 80, 241, 37, 55, 4, 254,
        44, 51, 218, 15, 90, 157, 31, 115, 111, 175,
        6, 47, 93, 68, 108, 92, 250, 195, 204, 103,
        123, 243, 216, 179, 194, 183, 83, 160, 60, 193,
        155, 182, 109, 145, 146, 82, 81, 248, 54, 99,
        19, 8, 133, 21, 235, 205, 87, 214, 247, 114,
        206, 188, 185, 130, 10, 171, 233, 119, 106, 177,
        61, 150, 178, 198, 196, 184, 67, 212, 199, 255,
        62, 244, 253, 76, 132, 23, 96, 30, 98, 152,
        97, 84, 27, 225, 224, 7, 9, 33, 200, 107,
        164, 89, 211, 112, 113, 88, 223, 78, 230, 43,
        75, 237, 158, 134, 245, 207, 0, 209, 118, 159,
        14, 153, 131, 39, 63, 161, 141, 11, 221, 242,
        20, 24, 64, 172, 174, 95, 70, 186, 156, 139,
        48, 162, 135, 28, 59, 52, 191, 94, 238, 57,
        252, 227, 77, 202, 101, 36, 102, 251, 126, 151,
        169, 34, 125, 167, 140, 41, 16, 86, 144, 29,
        190, 32, 12, 3, 73, 79,
      )
      // The table value for the low byte of the first character sets a shift that is subtracted
      // from both starting keys, and each result is wrapped back into 0 to 255.
      val shift = table[chars[0].code and 0xff]
      val mixed = seed xor key
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      // even and odd positions use separate rolling keys fed by the decrypted characters
      for (index in chars.indices) {
        if (index % 2 == 0) {
          chars[index] = (chars[index].code xor evenKey).toChar()
          // Each key is rotated right by three bits within a byte and then mixed with the
          // character just decoded, so a wrong starting key garbles every later character at
          // positions of that parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
        }
        else {
          chars[index] = (chars[index].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
        }
      }
      // The result is stored so that later calls for the same slot skip decoding entirely.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
