/*
 * Adds causality metadata to outgoing RPC call requests and, when a call result arrives, waits
 * until the local clock reaches the clock the result carries. interceptCallRequest first adds the
 * client clock and then patch engine synchronization data built from the frontend session's last
 * queued request id; each step passes the request through unchanged when its preconditions fail.
 * interceptCallResult reads a clock from the result metadata, suspends on it, and turns a wait
 * timeout into RpcCausalityTimeout. Metadata keys and log texts come from decryptString, which
 * decodes entries of a table built once when the object is initialized and caches each result by
 * slot.
 */
package com.intellij.platform.kernel.frontend.split

import com.intellij.openapi.application.ApplicationManager
import com.jetbrains.rd.platform.codeWithMe.patchEngine.PatchEngineSynchronizationData
import com.jetbrains.rdclient.client.frontendSessionOrNull
import com.jetbrains.rdclient.requests.FrontendAsyncRequestExecutor
import com.jetbrains.rhizomedb.DbContext

import fleet.kernel.TimedOutWaitingForClockException
import fleet.kernel.Transactor
import fleet.kernel.await
import fleet.kernel.db
import fleet.kernel.rebase.clientClock
import fleet.rpc.client.RpcCausalityTimeout
import fleet.rpc.client.RpcInterceptor
import fleet.rpc.core.RpcMessage
import fleet.util.CompressedVectorClock
import fleet.util.WithoutCausalityContextElement
import fleet.util.logging.KLoggers

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json

/**
 * Attaches the client clock and patch engine synchronization data to outgoing RPC calls
 * and waits for the clock carried by call results.
 */
object ClientCausalityRequestInterceptor : RpcInterceptor {
  private val chunkMasks = intArrayOf(9, 45, 117, 69, 44, 31, 93)
  /**
   * Property initializers run top to bottom, so chunkMasks must already be set here, because
   * unpackStrings reads it through decodeChunk.
   */
  private val encryptedStrings: Array<String?> = unpackStrings()
  /**
   * Filled lazily by decryptString, one entry per slot, with the same ten slots as
   * encryptedStrings.
   */
  private val decryptedStrings = arrayOfNulls<String>(10)

  private val log = KLoggers.logger(ClientCausalityRequestInterceptor::class)

  /**
   * The serializers are nullable, so a JSON null decodes to null, and interceptCallResult then
   * returns without waiting.
   */
  private val clockSerializer = CompressedVectorClock.serializer().nullable
  private val patchEngineSerializer = PatchEngineSynchronizationData.serializer().nullable

  override suspend fun interceptCallRequest(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    return withClock(request)
      .withPatchEngine()
  }

  private suspend fun withClock(request: RpcMessage.CallRequest): RpcMessage.CallRequest {
    // A coroutine that carries WithoutCausalityContextElement opts out of causality, and its
    // request is sent without a clock.
    if (currentCoroutineContext()[WithoutCausalityContextElement] != null) return request
    // db() needs a bound DbContext, so this check must come before the clientClock lookup.
    if (!DbContext.isBound()) return request
    val clientClock = db().clientClock ?: return request

    // copy leaves the original request untouched, and plus adds the entry or replaces an existing
    // one with the same key.
    return request.copy(
      meta = request.meta.plus(
        decryptString(-1141037871, -1141044583, -1141044298) to Json.encodeToJsonElement(clockSerializer, clientClock.compressed())
      )
    )
  }

  private fun RpcMessage.CallRequest.withPatchEngine(): RpcMessage.CallRequest {
    val session = ApplicationManager.getApplication().frontendSessionOrNull ?: return this
    // A disposed session is treated like having no session, and no synchronization data is
    // attached.
    if (session.isDisposed) return this

    val synchronizationDataLastQueuedRequest = FrontendAsyncRequestExecutor.getInstance(session).lastQueuedRequest
    // -1 means no request has been queued yet, so there is nothing to synchronize with.
    if (synchronizationDataLastQueuedRequest == -1L) return this

    val uniqueId = synchronizationDataLastQueuedRequest
    val patchEngineSynchronizationData = PatchEngineSynchronizationData(uniqueId)

    return copy(
      meta = meta.plus(
        decryptString(268568830, 268580353, 268576667) to Json.encodeToJsonElement(patchEngineSerializer, patchEngineSynchronizationData)
      )
    )
  }

  override suspend fun interceptCallResult(displayName: String, result: RpcMessage.CallResult) {
    // A result without a clock entry has nothing to wait for.
    val clockJson = result.meta[decryptString(-864394231, -864406903, -864400533)] ?: return
    val afterClock = Json.decodeFromJsonElement(clockSerializer, clockJson) ?: return

    if (log.isTraceEnabled) {
      log.trace(
        decryptString(-864394232, -864409806, -864400533) + currentCoroutineContext()[Transactor] +
        decryptString(-864394229, 864399124, -864400533) + afterClock
      )
    }
    try {
      // Suspends until the local state reaches afterClock. A timeout is logged with the call's
      // displayName and rethrown as RpcCausalityTimeout that keeps the original exception as its
      // cause.
      afterClock.await()
    }
    catch (e: TimedOutWaitingForClockException) {
      if (log.isWarnEnabled) log.warn(e, displayName + decryptString(-864394230, -864401615, -864400533))
      throw RpcCausalityTimeout(decryptString(-864394235, 864399075, -864400533), e)
    }
  }

  /** Splits the packed string tables into chunks and decodes each chunk with its batch key. */
  private fun unpackStrings(): Array<String?> {
    val strings = arrayOfNulls<String>(10)
    var count = 0
    var key = 7
    var packed = ""
    var length = packed.length
    var chunkLength = 47
    // Starts at -1 because the loop increments before reading. The first chunk then starts at 0,
    // and each later chunk starts just after its length character.
    var position = -1
    while (true) {
      position++
      strings[count++] = decodeChunk(packed.substring(position, position + chunkLength), key)
      position += chunkLength
      if (position < length) {
        // The character after a chunk holds the length of the next chunk as its char code.
        chunkLength = packed[position].code
        continue
      }
      // There are two passes: the first decodes with key 7, the second with key 105, and the loop
      // ends after the second.
      if (key == 105) break
      packed = ""
      length = packed.length
      chunkLength = 39
      position = -1
      key = 105
    }
    return strings
  }


  private fun decodeChunk(chunk: String, key: Int): String {
    val chars = chunk.toCharArray()
    for (index in chars.indices) {
      // The mask repeats every seven characters. For example, index 8 uses chunkMasks[1] = 45, so
      // with key 7 the character is XORed with 7 xor 45 = 42.
      chars[index] = (chars[index].code xor (key xor chunkMasks[index % 7])).toChar()
    }
    return String(chars).intern()
  }

  private val substitutionTable = intArrayOf(
    236, 219, 220, 107, 103, 133, 142, 55, 64, 65, 30, 193, 25, 116, 229, 98,
    232, 156, 249, 189, 74, 33, 125, 81, 210, 206, 174, 85, 6, 66, 215, 212,
    14, 130, 180, 211, 166, 200, 4, 143, 11, 252, 5, 93, 79, 28, 109, 50,
    138, 46, 10, 114, 218, 37, 72, 94, 178, 245, 181, 75, 24, 135, 234, 123,
    241, 198, 54, 124, 176, 122, 115, 222, 167, 70, 137, 224, 128, 155, 226, 101,
    196, 164, 235, 90, 207, 95, 216, 231, 199, 183, 195, 96, 146, 110, 184, 76,
    97, 43, 73, 62, 69, 21, 59, 53, 47, 150, 170, 100, 51, 175, 151, 186,
    117, 209, 118, 17, 32, 168, 71, 44, 63, 148, 179, 251, 254, 221, 87, 188,
    113, 20, 177, 9, 144, 3, 136, 194, 149, 190, 247, 61, 227, 225, 68, 57,
    240, 49, 86, 152, 203, 120, 41, 171, 197, 102, 237, 36, 99, 7, 82, 26,
    106, 2, 88, 91, 250, 165, 223, 228, 131, 13, 230, 248, 214, 243, 39, 255,
    121, 40, 67, 202, 253, 172, 38, 233, 112, 139, 163, 153, 160, 111, 192, 48,
    134, 29, 77, 104, 18, 16, 22, 58, 159, 84, 60, 127, 8, 244, 83, 89,
    187, 173, 141, 132, 154, 0, 242, 15, 162, 213, 182, 238, 12, 161, 1, 140,
    45, 191, 42, 35, 126, 34, 56, 23, 119, 80, 27, 205, 145, 204, 31, 19,
    129, 185, 92, 201, 246, 169, 157, 108, 147, 217, 52, 208, 239, 158, 78, 105
  )

  /** Decodes and caches the string selected by [index] and [seed]. */
  private fun decryptString(index: Int, salt: Int, seed: Int): String {
    // Only index and seed choose the slot. salt is used only to derive the decoding keys below.
    val slot = (index xor seed xor 0x2f66) and 0xffff
    if (decryptedStrings[slot] == null) {
      val chars = encryptedStrings[slot]!!.toCharArray()
      // The first character's low byte selects a table entry that offsets both running keys.
      val base = substitutionTable[chars[0].code and 0xff]
      val mixed = salt xor seed
      // The low byte of salt xor seed gives the key for even positions and the next byte gives the
      // key for odd positions, each reduced by base and wrapped back into 0..255.
      var evenKey = (mixed and 0xff) - base
      if (evenKey < 0) evenKey += 256
      var oddKey = ((mixed and 0xffff) ushr 8) - base
      if (oddKey < 0) oddKey += 256
      for (position in chars.indices) {
        if (position % 2 == 0) {
          chars[position] = (chars[position].code xor evenKey).toChar()
          // The key is rotated right by 3 within eight bits (for example 0x01 becomes 0x20) and
          // then mixed with the decoded character, so each output depends on every earlier
          // character of the same parity.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[position].code) and 0xff
        }
        else {
          chars[position] = (chars[position].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[position].code) and 0xff
        }
      }
      // The decoded string is cached, so later calls for the same slot skip decoding.
      decryptedStrings[slot] = String(chars).intern()
    }
    return decryptedStrings[slot]!!
  }
}
