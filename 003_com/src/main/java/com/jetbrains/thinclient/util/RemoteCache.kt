/*
 * RemoteCache is a ManagedCache with byte-array keys and values that passes every operation to
 * RemoteManagedCacheApi under one CacheId, built from the cache name plus a decoded suffix and the
 * project's id. Constructing it starts an async call in the given scope that creates the remote
 * cache and yields its existing entries as a Flow. Reads and writes first wait for that call to
 * finish. A private companion object builds a table of encoded strings once when the class loads.
 * It decodes an entry only when first asked and caches the result.
 */
package com.jetbrains.thinclient.util

import com.intellij.openapi.project.Project
import com.intellij.platform.managed.cache.CacheId
import com.intellij.platform.managed.cache.RemoteManagedCacheApi
import com.intellij.platform.managed.cache.RemoteManagedCacheBuildParams
import com.intellij.platform.project.projectId
import com.intellij.util.io.cache.ManagedCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow

class RemoteCache(
  cacheName: String,
  serDeVersion: Int,
  coroutineScope: CoroutineScope,
  project: Project
) : ManagedCache<ByteArray, ByteArray> {
  /**
   * Built once at construction and passed to every API call below, so all operations address the
   * same remote cache.
   */
  private val cacheId: CacheId = CacheId(
    cacheName + decodeString(513874922, 513886021, 68027473130333L.toInt()),
    project.projectId()
  )

  /**
   * async starts at once in the caller's scope, so the remote cache is created in the background.
   * Construction does not suspend.
   */
  private val remoteContentDeferred: Deferred<Flow<Pair<ByteArray, ByteArray>>> = coroutineScope.async {
    RemoteManagedCacheApi.getInstance().createCacheAndProvideEntries(
      cacheId,
      RemoteManagedCacheBuildParams(serDeVersion)
    )
  }

  /**
   * The first caller suspends until creation finishes, and later callers get the same Flow. await
   * rethrows any failure of the creation call here.
   */
  override suspend fun entries(): Flow<Pair<ByteArray, ByteArray>> =
    remoteContentDeferred.await()

  private suspend fun ensureReadyForWork() {
    // join only waits for the creation call to complete. Unlike await, it does not rethrow that
    // call's failure. This ordering makes put, get and remove reach the API only after
    // createCacheAndProvideEntries has returned or failed.
    remoteContentDeferred.join()
  }

  override suspend fun put(key: ByteArray, value: ByteArray) {
    ensureReadyForWork()
    RemoteManagedCacheApi.getInstance().put(cacheId, key, value)
  }

  override suspend fun get(key: ByteArray): ByteArray? {
    ensureReadyForWork()
    return RemoteManagedCacheApi.getInstance().get(cacheId, key)
  }

  override suspend fun remove(key: ByteArray) {
    ensureReadyForWork()
    // Removal goes through the same put call with a null value rather than a separate call.
    RemoteManagedCacheApi.getInstance().put(cacheId, key, null)
  }

  private companion object {
    private val ENCODED_STRINGS: Array<String?>
    private val DECODED_STRINGS: Array<String?>

    // Builds the table of encoded strings from length-prefixed segments in two parts
    init {
      // The table has six slots. count advances once per decoded segment, across both parts.
      val strings = arrayOfNulls<String>(6)
      var count = 0
      var data = ""
      var length = data.length
      var segmentLength = 9
      // pos starts at -1 because the loop increments it before reading. With a first segment of 9,
      // the loop reads data[0 until 9] and leaves pos at 9.
      var pos = -1
      var mask = 32
      var secondPart = false
      while (true) {
        pos++
        val chars = data.substring(pos, pos + segmentLength).toCharArray()
        var index = 0
        do {
          // The per-character key repeats every 7 positions. It is combined with the current
          // part's mask, so the same index decodes differently in the two parts.
          val segmentKey = when (index % 7) {
            0 -> 61
            1 -> 127
            2 -> 79
            3 -> 124
            4 -> 51
            5 -> 42
            else -> 114
          }
          chars[index] = (chars[index].code xor (mask xor segmentKey)).toChar()
          index++
        } while (index < chars.size)
        strings[count++] = String(chars).intern()
        pos += segmentLength
        // The character just after a segment holds the next segment's length. The loop's pos++
        // then steps past that length character to the segment start.
        if (pos < length) {
          segmentLength = data[pos].code
          continue
        }
        // When the first part is used up, the loop switches to the second part with its own
        // initial length and mask. When the second part is used up, it stops.
        if (secondPart) {
          break
        }
        data = ""
        length = data.length
        segmentLength = 47
        pos = -1
        mask = 21
        secondPart = true
      }
      ENCODED_STRINGS = strings
      DECODED_STRINGS = arrayOfNulls(6)
    }

    // Decodes an entry of the encoded string table once and caches the result
    private fun decodeString(id: Int, seed: Int, key: Int): String {
      // Only the low 16 bits of id xor key xor the constant choose the slot, so different argument
      // triples can map to the same cached entry.
      val slot = (id xor key xor 0xffffe8b4.toInt()) and 0xffff
      if (DECODED_STRINGS[slot] == null) {
        val chars = ENCODED_STRINGS[slot]!!.toCharArray()
        // The first encoded character's low byte picks a shift from a fixed 256-entry table.
        val shift = when (chars[0].code and 0xff) {
          0 -> 207; 1 -> 195; 2 -> 38; 3 -> 243; 4 -> 97; 5 -> 227; 6 -> 32; 7 -> 199
          8 -> 64; 9 -> 125; 10 -> 232; 11 -> 215; 12 -> 67; 13 -> 165; 14 -> 109; 15 -> 105
          16 -> 30; 17 -> 250; 18 -> 19; 19 -> 202; 20 -> 25; 21 -> 39; 22 -> 184; 23 -> 119
          24 -> 10; 25 -> 49; 26 -> 138; 27 -> 170; 28 -> 23; 29 -> 16; 30 -> 117; 31 -> 169
          32 -> 190; 33 -> 65; 34 -> 107; 35 -> 76; 36 -> 56; 37 -> 217; 38 -> 137; 39 -> 120
          40 -> 51; 41 -> 33; 42 -> 68; 43 -> 133; 44 -> 177; 45 -> 182; 46 -> 172; 47 -> 210
          48 -> 37; 49 -> 157; 50 -> 35; 51 -> 194; 52 -> 48; 53 -> 15; 54 -> 197; 55 -> 144
          56 -> 18; 57 -> 254; 58 -> 141; 59 -> 188; 60 -> 230; 61 -> 147; 62 -> 72; 63 -> 162
          64 -> 104; 65 -> 123; 66 -> 71; 67 -> 143; 68 -> 175; 69 -> 179; 70 -> 122; 71 -> 183
          72 -> 174; 73 -> 58; 74 -> 161; 75 -> 28; 76 -> 81; 77 -> 85; 78 -> 113; 79 -> 110
          80 -> 57; 81 -> 132; 82 -> 62; 83 -> 52; 84 -> 42; 85 -> 234; 86 -> 9; 87 -> 209
          88 -> 129; 89 -> 80; 90 -> 29; 91 -> 41; 92 -> 221; 93 -> 185; 94 -> 60; 95 -> 21
          96 -> 146; 97 -> 223; 98 -> 22; 99 -> 112; 100 -> 98; 101 -> 106; 102 -> 89; 103 -> 83
          104 -> 249; 105 -> 7; 106 -> 114; 107 -> 14; 108 -> 26; 109 -> 255; 110 -> 206; 111 -> 208
          112 -> 211; 113 -> 126; 114 -> 20; 115 -> 246; 116 -> 96; 117 -> 149; 118 -> 66; 119 -> 189
          120 -> 251; 121 -> 100; 122 -> 50; 123 -> 95; 124 -> 88; 125 -> 17; 126 -> 4; 127 -> 164
          128 -> 3; 129 -> 69; 130 -> 99; 131 -> 244; 132 -> 102; 133 -> 253; 134 -> 36; 135 -> 156
          136 -> 43; 137 -> 86; 138 -> 178; 139 -> 91; 140 -> 74; 141 -> 142; 142 -> 198; 143 -> 180
          144 -> 2; 145 -> 191; 146 -> 84; 147 -> 63; 148 -> 158; 149 -> 159; 150 -> 44; 151 -> 8
          152 -> 222; 153 -> 204; 154 -> 135; 155 -> 236; 156 -> 241; 157 -> 212; 158 -> 176; 159 -> 252
          160 -> 11; 161 -> 235; 162 -> 59; 163 -> 31; 164 -> 150; 165 -> 108; 166 -> 226; 167 -> 231
          168 -> 140; 169 -> 171; 170 -> 128; 171 -> 131; 172 -> 27; 173 -> 94; 174 -> 224; 175 -> 93
          176 -> 55; 177 -> 92; 178 -> 12; 179 -> 187; 180 -> 218; 181 -> 134; 182 -> 225; 183 -> 233
          184 -> 213; 185 -> 115; 186 -> 82; 187 -> 173; 188 -> 124; 189 -> 155; 190 -> 75; 191 -> 136
          192 -> 130; 193 -> 245; 194 -> 220; 195 -> 160; 196 -> 214; 197 -> 153; 198 -> 45; 199 -> 219
          200 -> 121; 201 -> 152; 202 -> 247; 203 -> 201; 204 -> 87; 205 -> 154; 206 -> 151; 207 -> 205
          208 -> 237; 209 -> 90; 210 -> 139; 211 -> 24; 212 -> 46; 213 -> 168; 214 -> 79; 215 -> 0
          216 -> 216; 217 -> 242; 218 -> 6; 219 -> 34; 220 -> 181; 221 -> 1; 222 -> 248; 223 -> 240
          224 -> 229; 225 -> 77; 226 -> 163; 227 -> 53; 228 -> 13; 229 -> 5; 230 -> 148; 231 -> 54
          232 -> 61; 233 -> 127; 234 -> 118; 235 -> 47; 236 -> 167; 237 -> 78; 238 -> 200; 239 -> 116
          240 -> 196; 241 -> 228; 242 -> 193; 243 -> 186; 244 -> 73; 245 -> 101; 246 -> 145; 247 -> 166
          248 -> 70; 249 -> 40; 250 -> 203; 251 -> 103; 252 -> 239; 253 -> 111; 254 -> 192
          else -> 238
        }
        val mixed = seed xor key
        // Both keys come from seed xor key: the even-position key from the low byte, the
        // odd-position key from the next byte. Each has the shift subtracted and is wrapped into
        // 0..255, so a low byte of 10 with shift 30 gives 236.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions keep separate running keys. After each character, its key is
        // rotated right by 3 within 8 bits and XORed with the decoded character, so 1 rotates to
        // 32 before mixing. Each output therefore depends on every earlier character of the same
        // parity.
        for (index in chars.indices) {
          if (index % 2 == 0) {
            chars[index] = (chars[index].code xor evenKey).toChar()
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[index].code) and 0xff
          }
          else {
            chars[index] = (chars[index].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[index].code) and 0xff
          }
        }
        // The result is interned and stored, so later calls for this slot skip decoding and return
        // the same instance.
        DECODED_STRINGS[slot] = String(chars).intern()
      }
      return DECODED_STRINGS[slot]!!
    }
  }
}
