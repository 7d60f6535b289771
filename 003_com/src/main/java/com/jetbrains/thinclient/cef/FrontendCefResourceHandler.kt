/*
 * Serves a browser resource request by forwarding it over rd to the model and streaming the reply
 * back to CEF. processRequest starts the remote request. When the answer arrives on
 * callbackScheduler, it stores the answer in responseModel and resumes CEF. getResponseHeaders
 * then copies status, headers and length from it, and readResponse pulls the body chunk by chunk
 * through one reusable buffer. All rd calls share one lifetime that cancel ends, and a companion
 * object holds the masked log strings and decodes each on first use.
 */
package com.jetbrains.thinclient.cef

import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.util.registry.Registry
import com.jetbrains.rd.framework.RdTaskResult
import com.jetbrains.rd.ide.model.RdCefBrowser
import com.jetbrains.rd.ide.model.RdCefFrame
import com.jetbrains.rd.ide.model.RdCefResourceRequest
import com.jetbrains.rd.ide.model.RdCefResponse
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rd.util.string.printToString
import org.cef.callback.CefCallback
import org.cef.handler.CefLoadHandler
import org.cef.handler.CefResourceHandler
import org.cef.misc.IntRef
import org.cef.misc.StringRef
import org.cef.network.CefRequest
import org.cef.network.CefResponse
import java.nio.ByteBuffer

/**
 * Each instance handles one request, identified in log lines by browserId and requestId; frame
 * goes unchanged into the request model and may be null.
 */
@Suppress("UnstableApiUsage")
class FrontendCefResourceHandler(
  private val browserId: Int,
  private val model: RdCefBrowser,
  private val frame: RdCefFrame?,
  private val requestId: Long,
  private val callbackScheduler: IScheduler,
) : CefResourceHandler {
  /**
   * Lifetime of the rd requests started by this handler; terminated by [cancel].
   */
  private val lifetime = LifetimeDefinition()

  /**
   * Set only when the resource request succeeds; getResponseHeaders and readResponse read it, so
   * they must run after that success or the lateinit access throws.
   */
  private lateinit var responseModel: RdCefResponse

  /**
   * The Registry value counts KiB, with default 16 and bounds 1..1024 given in the call, so the
   * buffer is 16384 bytes by default and between 1024 bytes and 1 MiB.
   */
  private val packetSize: Int = 1024 * Registry.intValue(decryptString(1432464030 - 23810, -1432464030 - -20692, 44531653348897L.toInt()), 16, 1, 1024)
  /**
   * flip right after allocate sets the limit to 0, so the buffer starts with nothing remaining and
   * the first readResponse goes straight to fetching a chunk.
   */
  private val buffer: ByteBuffer = ByteBuffer.allocate(packetSize).flip()
  /**
   * Becomes true once a fetched chunk leaves room in the buffer; bytes already buffered are still
   * served, and only after them does readResponse return false.
   */
  private var eof = false

  /**
   * Checks the debug flag before calling messageProvider, so message strings are built only when
   * debug logging is on; each line carries browserId and requestId.
   */
  private fun log(messageProvider: () -> String) {
    if (!LOG.isDebugEnabled) return
    LOG.debug(decryptString(661248150 + 27954, -661248150 - 14436, 6632090764922L.toInt()) + browserId +
              decryptString(661248150 + 27957, 661248150 + (-25527).toChar().code, 6632090764922L.toInt()) + requestId +
              decryptString(661248150 + 27956, -661248150 + -(-30598).toChar().code, 6632090764922L.toInt()) + messageProvider())
  }

  /**
   * Returns true at once to take the request while the answer arrives later: callback.Continue
   * lets CEF go on to getResponseHeaders, and callback.cancel aborts the request.
   */
  override fun processRequest(request: CefRequest, callback: CefCallback): Boolean {
    log { decryptString(-1887932280 - -1656, 1887932280 + 13966, 65307384755375L.toInt()) + request }
    val requestModel = RdCefResourceRequest(request.toModel(), frame)
    model.resourceRequest.startAndAdviseOn(lifetime, callbackScheduler, requestModel) { result: RdTaskResult<RdCefResponse> ->
      when (result) {
        is RdTaskResult.Success -> {
          responseModel = result.value
          log { decryptString(-1772852820 - -16175, -1772852820 - -12332, 136281834449782L.toInt()) + responseModel.printToString() }
          // A negative status from the model means there is no response to serve, so the request
          // is cancelled instead of continued.
          if (responseModel.status < 0) {
            callback.cancel()
          } else {
            callback.Continue()
          }
        }
        is RdTaskResult.Cancelled -> {
          log { decryptString(1554096990 - 29323, 1554096990 - 21323, 116085930161023L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(-385870080 - -32451, 385870080 - 30877, 38224823113320L.toInt()) }
          callback.cancel()
        }
      }
    }
    return true
  }

  /**
   * Copies the stored response into CEF's objects; the body length and redirect URL go back
   * through the ref parameters.
   */
  override fun getResponseHeaders(response: CefResponse, responseLengthRef: IntRef, redirectUrlRef: StringRef) {
    log { decryptString(204862410 - 21070, 204862410 - 2555, 50745243460310L.toInt()) }
    response.error = CefLoadHandler.ErrorCode.findByCode(responseModel.errorCode)
    response.status = responseModel.status
    response.statusText = responseModel.statusText
    response.mimeType = responseModel.mimeType
    // LinkedHashMap keeps the model's header order; if a name repeats, the later value overwrites
    // the earlier one, so CEF gets one value per name.
    response.setHeaderMap(run {
      val headerMap = LinkedHashMap<String, String>()
      for (h in responseModel.headers) {
        headerMap[h.name] = h.value
      }
      headerMap
    })
    responseLengthRef.set(responseModel.length)
    redirectUrlRef.set(responseModel.redirectUrl)
  }

  /**
   * Serves from the buffer when bytes remain. Otherwise it returns false at end of stream, or
   * starts the next chunk fetch and returns true with zero bytes read, relying on
   * callback.Continue to make CEF call again. Example: with 16384 bytes buffered and bytesToRead
   * 65536, n is 16384 and the next call fetches.
   */
  override fun readResponse(dataOut: ByteArray, bytesToRead: Int, bytesRead: IntRef, callback: CefCallback): Boolean {
    val remaining = buffer.remaining()
    if (remaining > 0) {
      val n = bytesToRead.coerceAtMost(remaining)
      buffer.get(dataOut, 0, n)
      bytesRead.set(n)
      log {
        decryptString(-588766440 - -(-3868).toChar().code, 588766440 - (-2268).toChar().code, 56839008505941L.toInt()) + n +
        decryptString(-588766440 - -(-3867).toChar().code, 588766440 - (-2268).toChar().code, 56839008505941L.toInt())
      }
      return true
    }
    bytesRead.set(0) // nothing read for now

    if (eof) {
      log { decryptString(1033618020 + (-29434).toChar().code, 1033618020 + 25100, 102732356390093L.toInt()) }
      return false // no data left in the stream
    }

    // Read next chunk of data from rd
    buffer.clear()

    log { decryptString(-1929874680 - -4292, 1929874680 - (-31627).toChar().code, 84849444044906L.toInt()) }
    // Asks for at most buffer.capacity() bytes, so a full chunk fits the buffer.
    responseModel.nextDataChunk.startAndAdviseOn(lifetime, callbackScheduler, buffer.capacity()) { result: RdTaskResult<ByteArray> ->
      when (result) {
        is RdTaskResult.Success -> {
          buffer.put(result.value)
          // With capacity 16384, a 5000-byte chunk leaves room, so eof is true. A 16384-byte chunk
          // fills the buffer, so another fetch follows; if that one returns 0 bytes, eof becomes
          // true with nothing to serve, and the next call returns false.
          eof = buffer.hasRemaining() // a chunk that does not fill the buffer is the last one
          // flip switches from writing to reading: the limit becomes the chunk size and the
          // position 0.
          buffer.flip()
          log { decryptString(1292088060 + 21179, -1292088060 + -(-32094).toChar().code, 76529019405843L.toInt()) + eof }
          callback.Continue()
        }
        is RdTaskResult.Cancelled -> {
          log { decryptString(-802148400 - -1365, -802148400 - 8995, 31481308149382L.toInt()) }
          callback.cancel()
        }
        is RdTaskResult.Fault -> {
          log { decryptString(634772010 - (-20461).toChar().code, 634772010 - (-29441).toChar().code, 137327919065525L.toInt()) }
          callback.cancel()
        }
      }
    }

    return true
  }

  /**
   * Both startAndAdviseOn calls were given this lifetime, so ending it covers every rd request
   * this handler started.
   */
  override fun cancel() {
    log { decryptString(-1065074820 - 9451, -1065074820 - -8002, 20034957367600L.toInt()) }
    lifetime.terminate()
  }

  /**
   * Strings of this class are stored masked: the blocks are unpacked once and each string is decoded on first use.
   */
  private companion object {
    /**
     * Filled by unpackStrings in init, one slot per masked string, 31 in total.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Same size as encryptedStrings; decryptString fills a slot the first time that string is
     * asked for.
     */
    private val decryptedStrings: Array<String?>

    init {
      val strings = arrayOfNulls<String>(31)
      val count = unpackStrings("", 5, 92, strings, 0)
      // The first call's return value is the next free slot, so the second block is stored right
      // after the first.
      unpackStrings("", 19, 2, strings, count)
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(31)
    }

    /** Splits a block of length-prefixed strings and removes their per-character mask. */
    private fun unpackStrings(data: String, firstLength: Int, mask: Int, target: Array<String?>, start: Int): Int {
      // The first string's length is firstLength; after each string the character at pos gives the
      // next length, and the loop stops when pos reaches the end of data. It returns the index
      // after the last slot it filled.
      var count = start
      var length = firstLength
      var pos = -1
      while (true) {
        pos++
        val chars = data.substring(pos, pos + length).toCharArray()
        var j = 0
        do {
          // Each character is XORed with mask combined with positionMask(j % 7), so the pattern
          // repeats every seven characters.
          chars[j] = (chars[j].code xor (mask xor positionMask(j % 7))).toChar()
          j++
        } while (j < chars.size)
        target[count++] = String(chars).intern()
        pos += length
        if (pos >= data.length) return count
        length = data[pos].code
      }
    }

    /**
     * Only 0..6 is passed in, and 6 takes the else branch.
     */
    private fun positionMask(position: Int): Int = when (position) {
      0 -> 72
      1 -> 64
      2 -> 44
      3 -> 60
      4 -> 101
      5 -> 126
      else -> 114
    }

    private fun decryptString(id: Int, key: Int, salt: Int): String {
      // The slot comes from id xor salt xor 0x43bf cut to 16 bits; a slot is decoded once, and
      // later calls return the cached string.
      val index = (id xor salt xor 0x43bf) and 0xffff
      if (decryptedStrings[index] == null) {
        val chars = encryptedStrings[index]!!.toCharArray()
        // The low byte of the first stored character selects a shift through keyShift, which is
        // subtracted from both key bytes.
        val shift = keyShift(chars[0].code and 0xff)
        val mixed = key xor salt
        // The low byte of key xor salt seeds the key for even positions and the next byte the key
        // for odd ones; a negative result gets 256 added, e.g. byte 10 with shift 20 gives -10,
        // kept as 246.
        var evenKey = (mixed and 0xff) - shift
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - shift
        if (oddKey < 0) {
          oddKey += 256
        }
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // After each character, its key is rotated right by three bits within a byte and XORed
            // with the decoded character, so each result depends on all earlier characters of the
            // same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          } else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        decryptedStrings[index] = String(chars).intern()
      }
      return decryptedStrings[index]!!
    }

    /**
     * Takes a value masked to 0..255 by the caller; 255 falls to the else branch.
     */
    private fun keyShift(value: Int): Int = when (value) {
      0 -> 19
      1 -> 126
      2 -> 205
      3 -> 80
      4 -> 232
      5 -> 56
      6 -> 22
      7 -> 252
      8 -> 219
      9 -> 218
      10 -> 229
      11 -> 177
      12 -> 52
      13 -> 26
      14 -> 203
      15 -> 192
      16 -> 92
      17 -> 44
      18 -> 5
      19 -> 147
      20 -> 247
      21 -> 248
      22 -> 109
      23 -> 78
      24 -> 68
      25 -> 73
      26 -> 113
      27 -> 29
      28 -> 242
      29 -> 6
      30 -> 23
      31 -> 107
      32 -> 180
      33 -> 33
      34 -> 158
      35 -> 154
      36 -> 145
      37 -> 144
      38 -> 220
      39 -> 172
      40 -> 136
      41 -> 185
      42 -> 174
      43 -> 139
      44 -> 253
      45 -> 60
      46 -> 227
      47 -> 127
      48 -> 195
      49 -> 200
      50 -> 101
      51 -> 9
      52 -> 211
      53 -> 72
      54 -> 8
      55 -> 225
      56 -> 71
      57 -> 212
      58 -> 170
      59 -> 207
      60 -> 245
      61 -> 39
      62 -> 69
      63 -> 112
      64 -> 151
      65 -> 82
      66 -> 160
      67 -> 115
      68 -> 86
      69 -> 90
      70 -> 183
      71 -> 176
      72 -> 187
      73 -> 93
      74 -> 124
      75 -> 206
      76 -> 12
      77 -> 24
      78 -> 102
      79 -> 114
      80 -> 21
      81 -> 197
      82 -> 129
      83 -> 61
      84 -> 100
      85 -> 105
      86 -> 128
      87 -> 239
      88 -> 216
      89 -> 76
      90 -> 236
      91 -> 209
      92 -> 91
      93 -> 59
      94 -> 96
      95 -> 46
      96 -> 15
      97 -> 223
      98 -> 41
      99 -> 110
      100 -> 240
      101 -> 70
      102 -> 157
      103 -> 106
      104 -> 64
      105 -> 25
      106 -> 243
      107 -> 184
      108 -> 123
      109 -> 49
      110 -> 141
      111 -> 194
      112 -> 130
      113 -> 137
      114 -> 67
      115 -> 165
      116 -> 166
      117 -> 132
      118 -> 171
      119 -> 234
      120 -> 191
      121 -> 233
      122 -> 51
      123 -> 36
      124 -> 37
      125 -> 231
      126 -> 190
      127 -> 215
      128 -> 40
      129 -> 50
      130 -> 122
      131 -> 32
      132 -> 204
      133 -> 55
      134 -> 169
      135 -> 196
      136 -> 79
      137 -> 0
      138 -> 182
      139 -> 230
      140 -> 237
      141 -> 30
      142 -> 97
      143 -> 175
      144 -> 27
      145 -> 99
      146 -> 226
      147 -> 163
      148 -> 251
      149 -> 142
      150 -> 20
      151 -> 81
      152 -> 45
      153 -> 116
      154 -> 35
      155 -> 14
      156 -> 246
      157 -> 202
      158 -> 189
      159 -> 85
      160 -> 173
      161 -> 133
      162 -> 161
      163 -> 13
      164 -> 3
      165 -> 167
      166 -> 168
      167 -> 125
      168 -> 179
      169 -> 2
      170 -> 153
      171 -> 94
      172 -> 181
      173 -> 178
      174 -> 83
      175 -> 47
      176 -> 228
      177 -> 28
      178 -> 238
      179 -> 1
      180 -> 98
      181 -> 118
      182 -> 221
      183 -> 11
      184 -> 57
      185 -> 104
      186 -> 7
      187 -> 58
      188 -> 63
      189 -> 250
      190 -> 95
      191 -> 48
      192 -> 31
      193 -> 38
      194 -> 111
      195 -> 224
      196 -> 235
      197 -> 255
      198 -> 43
      199 -> 149
      200 -> 121
      201 -> 74
      202 -> 249
      203 -> 89
      204 -> 66
      205 -> 254
      206 -> 152
      207 -> 156
      208 -> 84
      209 -> 201
      210 -> 146
      211 -> 186
      212 -> 10
      213 -> 244
      214 -> 150
      215 -> 119
      216 -> 62
      217 -> 143
      218 -> 199
      219 -> 18
      220 -> 193
      221 -> 75
      222 -> 65
      223 -> 54
      224 -> 103
      225 -> 214
      226 -> 188
      227 -> 88
      228 -> 17
      229 -> 120
      230 -> 222
      231 -> 53
      232 -> 77
      233 -> 213
      234 -> 16
      235 -> 208
      236 -> 42
      237 -> 131
      238 -> 138
      239 -> 34
      240 -> 117
      241 -> 162
      242 -> 87
      243 -> 198
      244 -> 148
      245 -> 4
      246 -> 164
      247 -> 155
      248 -> 135
      249 -> 210
      250 -> 134
      251 -> 140
      252 -> 159
      253 -> 108
      254 -> 241
      else -> 217
    }
  }
}

/**
 * One top-level logger shared by all handler instances; log checks its debug flag before building
 * a message.
 */
private val LOG: Logger = logger<FrontendCefResourceHandler>()
