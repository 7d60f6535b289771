/*
 * Reacts to each reconnection event in turn. A disconnect cancels the running connection job,
 * waits for it to end and clears it. A new connection either hands the new link to a still-active
 * job or resolves a target and launches a fresh tracking job. Both Ref holders come from the
 * constructor, so the last link and the last process carry over between emit calls and are visible
 * to whoever passed them in. Resolution outcomes other than a session connector log a message and
 * terminate the connection loop. Log texts and the coroutine name are kept encoded in the
 * companion and restored on first use by decrypt.
 */
package com.jetbrains.thinclient.link

import com.intellij.platform.split.connection.x.T.k
import com.jetbrains.thinclient.reconnect.ConnectionInfo
import com.jetbrains.thinclient.reconnect.ConnectionTargetResolver
import com.jetbrains.thinclient.reconnect.session.BuildMismatchTarget
import com.jetbrains.thinclient.reconnect.session.ExitTarget
import com.jetbrains.thinclient.session.NamedTarget
import com.jetbrains.thinclient.session.SessionConnector
import com.jetbrains.thinclient.reconnect.session.UnsupportedTarget
import com.jetbrains.thinclient.reconnect.state.ConnectionStates
import java.net.URI
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Collects reconnection event flow and handles connections respectively
 *
 * @property lastConnection Holder for a last connection process
 * @property lastLink Holder for a last link the tracker has connected to
 * @property connectionLoop Reconnection loop for the tracker
 * @property scope Coroutine scope to use for launching sub-processes
 */
internal class ConnectionTrackerCollector(
  private val lastConnection: Ref.ObjectRef<LinkConnectionLoop.ConnectionProcess?>,
  private val lastLink: Ref.ObjectRef<URI?>,
  private val connectionLoop: LinkConnectionLoop,
  private val scope: CoroutineScope,
) : FlowCollector<Event> {

  /**
   * Each branch finishes its work before returning, and the Disconnect branch suspends until the
   * old job has fully stopped.
   */
  override suspend fun emit(value: Event) {
    // Only the low 32 bits of this constant reach decrypt, through toInt(), where it is mixed into
    // both the slot index and the masks.
    val stringKey = 99201769518751L
    when (value) {
      is LinkConnectionLoop.Disconnect -> {
        LinkConnectionLoop.logger.info(decrypt(909887940 + 7970, 909887940 + 3209, stringKey.toInt()))
        // Waiting with cancelAndJoin means the holder is cleared only after tracking has stopped.
        // With no process held, the safe call makes this a no-op, so repeated Disconnect events
        // change nothing.
        lastConnection.element?.job?.cancelAndJoin()
        lastConnection.element = null
      }
      is LinkConnectionLoop.NewConnection -> {
        val newLink = value.url
        // Only a link that differs from the remembered one triggers the k call and updates
        // lastLink. Sending the same URL twice skips both.
        if (lastLink.element != newLink) {
          k.x().x(false)
          lastLink.element = newLink
        }
        // A held process whose job is no longer active does not take the shortcut below. It falls
        // through to target resolution and is replaced.
        val process = lastConnection.element
        // We already have a tracking process, just change the link
        if (process != null && process.job.isActive) {
          process.urlFlow.apply {
            LinkConnectionLoop.logger.info(
              decrypt(909887940 + 7971, 909887940 - 5357, stringKey.toInt()) + this.value.uri +
                decrypt(909887940 + 7968, 909887940 + 9196, stringKey.toInt()) + newLink
            )
            // Writing the state flow value sends the new link into the running trackConnection
            // job, so the job is not restarted.
            this.value = ConnectionInfo(newLink)
          }
          return
        }

        // The target is resolved from the loop's current user name and the new link, which serves
        // as the pre-check link.
        val connectTarget: NamedTarget = ConnectionTargetResolver.resolve(
          ConnectionFlowArguments(
            userName = connectionLoop.getUserName(),
            preCheckLink = newLink
          )
        )
        // The exit, unsupported and build mismatch branches return without touching
        // lastConnection, so the holder keeps whatever process it already had.
        when (connectTarget) {
          is ExitTarget -> {
            LinkConnectionLoop.logger.info(
              decrypt(909887940 + 7969, 909887940 - 2951, stringKey.toInt()) +
                ConnectionStates.getInstance().getConnection().x()
            )
            connectionLoop.terminate()
            return
          }
          is UnsupportedTarget -> {
            LinkConnectionLoop.logger.error(
              decrypt(909887940 + 7966, 909887940 + 12178, stringKey.toInt()) + newLink
            )
            connectionLoop.terminate()
            return
          }
          is BuildMismatchTarget -> {
            LinkConnectionLoop.logger.error(
              decrypt(909887940 + 7967, -909887940 - -3596, stringKey.toInt()) + connectTarget.currentBuild() +
                decrypt(909887940 + 7964, -909887940 - -10809, stringKey.toInt()) + connectTarget.requiredBuild()
            )
            connectionLoop.terminate()
            return
          }
          is SessionConnector -> {
            LinkConnectionLoop.logger.info(decrypt(909887940 + 7965, -909887940 - 12004, stringKey.toInt()))
            // The flow is created before launch so that one instance is both stored in
            // ConnectionProcess and passed to trackConnection. Later NewConnection events write to
            // this same instance.
            val urlFlow: MutableStateFlow<ConnectionInfo> = MutableStateFlow(ConnectionInfo(newLink))
            lastConnection.element = LinkConnectionLoop.ConnectionProcess(
              urlFlow = urlFlow,
              job = scope.launch(CoroutineName(decrypt(909887940 + 7978, 909887940 - 15600, stringKey.toInt()))) {
                trackConnection(connectionLoop, urlFlow, connectTarget)
              }
            )
          }
        }
      }
    }
  }

  companion object {
    /**
     * Both arrays have ten slots, so every index that decrypt computes must fall in 0..9.
     * decodedStrings caches the results, while encodedStrings is filled during init.
     */
    private val encodedStrings: Array<String?> = arrayOfNulls(10)
    private val decodedStrings: Array<String?> = arrayOfNulls(10)

    init {
      val count = unpackStrings("", 54, 11, 0)
      // The second pool is written starting at the count returned by the first, so both pools
      // share one index space with no overlap.
      unpackStrings("", 15, 60, count)
    }

    // Splits a packed pool of length-prefixed entries and unmasks each entry
    private fun unpackStrings(packed: String, firstLength: Int, mask: Int, start: Int): Int {
      // The caller supplies the first entry's length. Each later length is read from the character
      // that follows the previous entry. Every character is XORed with mask xor charMask(i % 7),
      // so the key repeats every seven characters; for example, position 9 uses charMask(2).
      var count = start
      var length = firstLength
      var index = -1
      while (true) {
        index++
        val chars = packed.substring(index, index + length).toCharArray()
        for (i in chars.indices) {
          chars[i] = (chars[i].code xor (mask xor charMask(i % 7))).toChar()
        }
        encodedStrings[count++] = String(chars).intern()
        index += length
        if (index >= packed.length) {
          return count
        }
        length = packed[index].code
      }
    }

    /**
     * Positions come from i % 7, so the only value that reaches the else branch is 6.
     */
    private fun charMask(position: Int): Int = when (position) {
      0 -> 109
      1 -> 103
      2 -> 35
      3 -> 23
      4 -> 49
      5 -> 74
      else -> 40
    }

    // Restores an encoded string constant on first use and caches it
    private fun decrypt(id: Int, seed: Int, key: Int): String {
      // The slot is chosen by XORing the id with the key and a fixed constant, then keeping the
      // low 16 bits.
      val index = (id xor key xor 0x5e79) and 0xffff
      // The first call for a slot decodes it and stores the result. Later calls skip straight to
      // the cached value.
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the first encoded character is looked up in substitution, and the result
        // is subtracted from both starting masks.
        val shift = substitution(chars[0].code and 0xff)
        val mixed = seed xor key
        // Even positions start from the low byte of seed xor key, and odd positions start from its
        // second byte. A negative result wraps into 0..255; for example, a byte of 10 minus a
        // shift of 30 gives -20, which becomes 236.
        var evenMask = (mixed and 0xff) - shift
        if (evenMask < 0) {
          evenMask += 256
        }
        var oddMask = ((mixed and 0xffff) ushr 8) - shift
        if (oddMask < 0) {
          oddMask += 256
        }
        for (i in chars.indices) {
          if (i % 2 == 0) {
            chars[i] = (chars[i].code xor evenMask).toChar()
            // The mask is rotated right by three bits within a byte and then XORed with the
            // character just produced. Each output therefore depends on every earlier character of
            // the same parity, so decoding must run in order from index 0.
            evenMask = (((evenMask ushr 3) or (evenMask shl 5)) xor chars[i].code) and 0xff
          } else {
            chars[i] = (chars[i].code xor oddMask).toChar()
            oddMask = (((oddMask ushr 3) or (oddMask shl 5)) xor chars[i].code) and 0xff
          }
        }
        // Interning lets repeated calls for the same slot return one shared string instance.
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps a byte to the shift that decrypt uses. Its argument is always masked to 0..255, and 255
     * is the only value handled by the else branch.
     */
    private fun substitution(index: Int): Int = when (index) {
      0 -> 144; 1 -> 61; 2 -> 188; 3 -> 80; 4 -> 107; 5 -> 192; 6 -> 113; 7 -> 7
      8 -> 5; 9 -> 22; 10 -> 30; 11 -> 181; 12 -> 112; 13 -> 57; 14 -> 164; 15 -> 154
      16 -> 183; 17 -> 83; 18 -> 74; 19 -> 190; 20 -> 157; 21 -> 216; 22 -> 116; 23 -> 178
      24 -> 143; 25 -> 31; 26 -> 184; 27 -> 47; 28 -> 119; 29 -> 208; 30 -> 65; 31 -> 252
      32 -> 9; 33 -> 231; 34 -> 166; 35 -> 108; 36 -> 102; 37 -> 194; 38 -> 64; 39 -> 69
      40 -> 76; 41 -> 84; 42 -> 185; 43 -> 52; 44 -> 141; 45 -> 251; 46 -> 46; 47 -> 105
      48 -> 218; 49 -> 225; 50 -> 12; 51 -> 127; 52 -> 170; 53 -> 131; 54 -> 45; 55 -> 19
      56 -> 243; 57 -> 111; 58 -> 241; 59 -> 153; 60 -> 219; 61 -> 171; 62 -> 25; 63 -> 23
      64 -> 224; 65 -> 187; 66 -> 58; 67 -> 14; 68 -> 126; 69 -> 226; 70 -> 77; 71 -> 182
      72 -> 129; 73 -> 62; 74 -> 3; 75 -> 217; 76 -> 176; 77 -> 81; 78 -> 162; 79 -> 233
      80 -> 180; 81 -> 32; 82 -> 98; 83 -> 202; 84 -> 130; 85 -> 195; 86 -> 50; 87 -> 168
      88 -> 149; 89 -> 104; 90 -> 156; 91 -> 215; 92 -> 51; 93 -> 240; 94 -> 146; 95 -> 211
      96 -> 167; 97 -> 89; 98 -> 33; 99 -> 230; 100 -> 93; 101 -> 177; 102 -> 169; 103 -> 67
      104 -> 150; 105 -> 204; 106 -> 75; 107 -> 26; 108 -> 228; 109 -> 53; 110 -> 165; 111 -> 70
      112 -> 60; 113 -> 138; 114 -> 17; 115 -> 11; 116 -> 86; 117 -> 125; 118 -> 117; 119 -> 2
      120 -> 135; 121 -> 179; 122 -> 118; 123 -> 115; 124 -> 175; 125 -> 197; 126 -> 140; 127 -> 48
      128 -> 247; 129 -> 120; 130 -> 24; 131 -> 148; 132 -> 121; 133 -> 43; 134 -> 40; 135 -> 206
      136 -> 6; 137 -> 63; 138 -> 235; 139 -> 209; 140 -> 109; 141 -> 158; 142 -> 133; 143 -> 68
      144 -> 254; 145 -> 92; 146 -> 189; 147 -> 223; 148 -> 214; 149 -> 8; 150 -> 242; 151 -> 163
      152 -> 145; 153 -> 124; 154 -> 198; 155 -> 123; 156 -> 232; 157 -> 174; 158 -> 137; 159 -> 134
      160 -> 151; 161 -> 132; 162 -> 82; 163 -> 4; 164 -> 34; 165 -> 152; 166 -> 159; 167 -> 207
      168 -> 205; 169 -> 249; 170 -> 91; 171 -> 200; 172 -> 238; 173 -> 220; 174 -> 71; 175 -> 99
      176 -> 78; 177 -> 103; 178 -> 136; 179 -> 186; 180 -> 110; 181 -> 212; 182 -> 201; 183 -> 85
      184 -> 222; 185 -> 106; 186 -> 245; 187 -> 114; 188 -> 237; 189 -> 44; 190 -> 38; 191 -> 203
      192 -> 210; 193 -> 16; 194 -> 88; 195 -> 13; 196 -> 213; 197 -> 160; 198 -> 66; 199 -> 250
      200 -> 54; 201 -> 191; 202 -> 193; 203 -> 55; 204 -> 73; 205 -> 255; 206 -> 20; 207 -> 142
      208 -> 244; 209 -> 94; 210 -> 87; 211 -> 147; 212 -> 248; 213 -> 173; 214 -> 199; 215 -> 161
      216 -> 39; 217 -> 253; 218 -> 0; 219 -> 27; 220 -> 15; 221 -> 41; 222 -> 172; 223 -> 18
      224 -> 72; 225 -> 37; 226 -> 90; 227 -> 59; 228 -> 122; 229 -> 21; 230 -> 95; 231 -> 221
      232 -> 246; 233 -> 97; 234 -> 229; 235 -> 196; 236 -> 234; 237 -> 139; 238 -> 29; 239 -> 128
      240 -> 28; 241 -> 10; 242 -> 227; 243 -> 1; 244 -> 56; 245 -> 49; 246 -> 36; 247 -> 100
      248 -> 79; 249 -> 42; 250 -> 236; 251 -> 35; 252 -> 239; 253 -> 101; 254 -> 96
      else -> 155
    }
  }
}
