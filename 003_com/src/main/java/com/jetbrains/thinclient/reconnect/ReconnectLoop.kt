/*
 * Keeps trying to reconnect a client until `manager.runConnection` returns normally, then reports
 * how long the outage lasted. A probe coroutine is launched beside the retry loop and cancelled
 * once a connection succeeds. Each attempt runs under its own nested lifetime, which is terminated
 * when that attempt fails. Failures of two exception types are rethrown unless the server URI
 * changed meanwhile; any other failure waits a backoff delay and retries. Log messages are
 * assembled from a companion string table, which is unpacked once in `init` and decoded lazily,
 * entry by entry, by `decryptString`.
 */
package com.jetbrains.thinclient.reconnect

import com.intellij.platform.split.connection.x.G.k
import com.intellij.platform.split.connection.x.G.x
import com.jetbrains.rd.platform.codeWithMe.comms.state.ConnectionStateKind
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.reconnect.errors.ConnectionException
import com.jetbrains.thinclient.api.Timeouts
import com.jetbrains.thinclient.reconnect.state.ConnectionStates
import java.util.concurrent.CancellationException
import kotlin.time.TimeSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * `connectionState` is read afresh at the start of each attempt and after each failure, so a URI
 * change published while the loop runs is picked up by the next attempt.
 */
internal class ReconnectLoop(
    private val connectionState: StateFlow<ConnectionInfo>,
    private val manager: ClientConnectionManager
) {
    /**
     * An extension on `CoroutineScope`, so the probe job launched below becomes a child of the
     * caller's scope. It returns only after a successful attempt; otherwise it ends by throwing,
     * either the rethrown failure or a `CancellationException`.
     */
    suspend operator fun CoroutineScope.invoke() {
        // `toInt` keeps only the low 32 bits of the literal; this one value is passed as the key
        // to every `decryptString` call in this method.
        val stringKey = 86494910759170L.toInt()
        // Snapshot taken before any attempt; the probe is given this instance even if the state
        // flow later moves on to a different connection.
        val initialConnection = connectionState.value
        val uri = initialConnection.uri
        manager.logWithClientId(
            ClientConnectionManager.logger,
            decryptString(1435609710 + 8245, 1435609710 + 10176, stringKey) + uri
        )
        // Runs on `Dispatchers.Default` at the same time as the attempts below and is cancelled
        // only on the success path after the loop.
        val probeJob = launch(Dispatchers.Default) { ConnectionProbe(initialConnection, this@invoke) }

        // One lifetime from the manager is the parent of every attempt; each pass creates a nested
        // child of it, so a failed attempt can be torn down without ending the parent.
        val nestedLifetime: LifetimeDefinition = manager.lifetimes.next()
        var connection = connectionState.value
        // Marked before the first attempt, so the time measured after the loop includes every
        // failed attempt and every backoff wait.
        val downtime = TimeSource.Monotonic.markNow()
        while (true) {
            // Throws `CancellationException` if the scope was cancelled, which stops the loop
            // between attempts, including right after a `continue`.
            ensureActive()
            connection = connectionState.value
            ConnectionStates.getInstance().reconnecting.fire(ConnectionStateKind.Connecting)
            // A fresh child lifetime per attempt; both catch branches terminate it before doing
            // anything else, so nothing bound to a failed attempt outlives it.
            val nestedLifetimeDef = nestedLifetime.createNested()
            try {
                // A normal return from `runConnection` is the only way out of the loop other than
                // throwing.
                manager.runConnection(nestedLifetimeDef.lifetime, connection)
                break
            } catch (e: CancellationException) {
                nestedLifetimeDef.terminate()
                // Cancellation is passed through without being reported as a failed reconnection
                // and without any retry.
                throw e
            } catch (e: Throwable) {
                nestedLifetimeDef.terminate()
                // Every non-cancellation failure is reported to the usage collector, with the
                // session's ping values, before deciding whether to retry or give up.
                with(CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger) {
                    onReconnectionFailed(
                        manager.session.connectionParameters.x(),
                        true,
                        manager.session.connectionParameters.p(),
                        manager.session.pingTracker.pingDirect.value,
                        manager.session.pingTracker.pingUiThread.value
                    )
                }
                // The two listed types are fatal unless the URI moved; every other `Throwable`
                // falls to the backoff branch and is retried.
                when (e) {
                    is k, is ConnectionException -> {
                        // Compares the URI this attempt used with the latest one in the state
                        // flow.
                        val currentUri = connectionState.value.uri
                        if (connection.uri != currentUri) {
                            // Server URL changed, retry connection with new URL
                            manager.logWithClientId(
                                ClientConnectionManager.logger,
                                decryptString(1435609710 + 8244, 1435609710 + 9971, stringKey) + currentUri + decryptString(
                                    1435609710 + 8243,
                                    1435609710 - 494,
                                    stringKey
                                ) + connection.uri + decryptString(1435609710 + 8242, -1435609710 - -10707, stringKey)
                            )
                            // A URI change retries at once, with no backoff delay, using the new
                            // connection read at the top of the loop.
                            continue
                        }
                        // Each of the two types is logged with its own message format, together
                        // with the exception.
                        if (e is k) {
                            manager.logWithClientId(
                                ClientConnectionManager.logger,
                                decryptString(1435609710 + 8249, -1435609710 - -9032, stringKey) + e.message + decryptString(
                                    1435609710 + 8248,
                                    1435609710 - 10629,
                                    stringKey
                                ), e
                            )
                        } else {
                            manager.logWithClientId(
                                ClientConnectionManager.logger,
                                decryptString(1435609710 + 8247, -1435609710 - 12251, stringKey) + (e as x).message + decryptString(
                                    1435609710 + 8246,
                                    1435609710 + 9976,
                                    stringKey
                                ), e
                            )
                        }
                        // Ends the loop and the method; no reconnection time is reported on this
                        // path.
                        throw e
                    }

                    else -> {
                        // A delay is taken from the backoff policy after each retryable failure
                        // and is included in the log line before waiting.
                        val delay = Timeouts.backoff.policy().nextDelay()
                        manager.logWithClientId(
                            ClientConnectionManager.logger,
                            decryptString(
                                1435609710 + 8253,
                                -1435609710 - 16105,
                                stringKey
                            ) + e.message + decryptString(1435609710 + 8252, 1435609710 + 1449, stringKey) + delay, e
                        )
                        // `delay` suspends cancellably, so cancelling the scope during the wait
                        // ends the loop with `CancellationException`.
                        delay(delay)
                    }
                }
            }
        }
        // Time from the mark taken before the first attempt until the successful attempt returned.
        val uptime = downtime.elapsedNow()
        probeJob.cancel()
        // If the scope was cancelled after the connection succeeded, this throws, so the
        // reconnection is neither reported nor logged.
        ensureActive()
        manager.reportReconnection(uptime)
        // Logs the URI that finally connected and the elapsed time in whole milliseconds.
        manager.logWithClientId(
            ClientConnectionManager.logger,
            decryptString(1435609710 + 8251, -1435609710 - -4721, stringKey) + connection.uri + decryptString(
                1435609710 + 8250,
                1435609710 - 2656,
                stringKey
            ) + uptime.inWholeMilliseconds + decryptString(1435609710 + 8257, 1435609710 + 4168, stringKey)
        )
    }

    /**
     * Holds a 14-entry string table: `init` fills `encryptedStrings`, and `decryptStrings` fills
     * the matching slot of `decryptedStrings` the first time that entry is asked for.
     */
    companion object {
        private val encryptedStrings: Array<String?>
        /**
         * A per-index cache; a null slot means that entry has not been decoded yet.
         */
        private val decryptedStrings: Array<String?>

        // Unpacks the string table that decryptString reads from
        init {
            // `data` is read as a run of segments. Each segment after the first is preceded by one
            // char that gives its length, and each decoded segment fills the next slot, so there
            // can be at most 14 segments across both passes.
            val decoded = arrayOfNulls<String>(14)
            var count = 0
            var data = ""
            var dataLength = data.length
            // Length of the first segment of a pass; later lengths are read from the data itself.
            var partLength = 43
            // Starts at -1 because the loop increments it first, which also steps past each length
            // char.
            var position = -1
            var key = 41
            var secondPass = false
            while (true) {
                position++
                val chars = data.substring(position, position + partLength).toCharArray()
                var i = 0
                do {
                    // The mask repeats every 7 chars; each char is XORed with `key xor mask`, so
                    // the key used changes with the char's position in the segment.
                    val mask = when (i % 7) {
                        0 -> 46
                        1 -> 31
                        2 -> 54
                        3 -> 81
                        4 -> 16
                        5 -> 97
                        else -> 112
                    }
                    chars[i] = (chars[i].code xor (key xor mask)).toChar()
                    i++
                } while (i < chars.size)
                decoded[count++] = String(chars).intern()
                // Moves past the segment; `position` now points at the length char of the next
                // segment, if there is one.
                position += partLength
                if (position < dataLength) {
                    // The char's code is used directly as the next segment length, and the
                    // increment at the top of the loop skips over that char.
                    partLength = data[position].code
                    continue
                }
                // The second pass has no successor, so the loop stops once that pass runs out of
                // data.
                if (secondPass) {
                    break
                }
                // Resets for the second pass with its own data, a first-segment length of 3 and
                // key 82; `count` is not reset, so these entries follow the first pass's entries.
                data = ""
                dataLength = data.length
                partLength = 3
                position = -1
                key = 82
                secondPass = true
            }
            encryptedStrings = decoded
            // Empty cache, the same size as the table so that indices line up.
            decryptedStrings = arrayOfNulls(14)
        }

        // Decodes one entry of the string table and caches the result
        private fun decryptString(id: Int, seed: Int, key: Int): String {
            // `and 0xffff` keeps the low 16 bits, so the result is in 0..65535; callers must pass
            // `id` and `key` that land in 0..13, or the array access throws.
            val index = (id xor key xor 0xffff8ba1.toInt()) and 0xffff
            if (decryptedStrings[index] == null) {
                // `!!` requires that `init` filled this slot.
                val chars = encryptedStrings[index]!!.toCharArray()
                // The first char's low 8 bits select a shift from a 256-entry lookup; the first
                // char itself is decoded in the loop below like every other char.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 205
                    1 -> 219
                    2 -> 105
                    3 -> 62
                    4 -> 217
                    5 -> 171
                    6 -> 143
                    7 -> 84
                    8 -> 110
                    9 -> 32
                    10 -> 30
                    11 -> 167
                    12 -> 120
                    13 -> 99
                    14 -> 67
                    15 -> 146
                    16 -> 222
                    17 -> 165
                    18 -> 243
                    19 -> 37
                    20 -> 14
                    21 -> 158
                    22 -> 43
                    23 -> 179
                    24 -> 253
                    25 -> 214
                    26 -> 236
                    27 -> 224
                    28 -> 177
                    29 -> 87
                    30 -> 245
                    31 -> 251
                    32 -> 63
                    33 -> 27
                    34 -> 113
                    35 -> 225
                    36 -> 8
                    37 -> 45
                    38 -> 188
                    39 -> 26
                    40 -> 54
                    41 -> 203
                    42 -> 50
                    43 -> 228
                    44 -> 252
                    45 -> 248
                    46 -> 151
                    47 -> 74
                    48 -> 157
                    49 -> 55
                    50 -> 9
                    51 -> 119
                    52 -> 47
                    53 -> 18
                    54 -> 208
                    55 -> 85
                    56 -> 132
                    57 -> 59
                    58 -> 0
                    59 -> 201
                    60 -> 210
                    61 -> 70
                    62 -> 114
                    63 -> 172
                    64 -> 104
                    65 -> 209
                    66 -> 164
                    67 -> 202
                    68 -> 237
                    69 -> 147
                    70 -> 215
                    71 -> 95
                    72 -> 174
                    73 -> 213
                    74 -> 66
                    75 -> 238
                    76 -> 82
                    77 -> 36
                    78 -> 206
                    79 -> 178
                    80 -> 46
                    81 -> 241
                    82 -> 121
                    83 -> 58
                    84 -> 68
                    85 -> 16
                    86 -> 100
                    87 -> 97
                    88 -> 77
                    89 -> 71
                    90 -> 94
                    91 -> 91
                    92 -> 69
                    93 -> 176
                    94 -> 183
                    95 -> 139
                    96 -> 122
                    97 -> 249
                    98 -> 72
                    99 -> 233
                    100 -> 49
                    101 -> 34
                    102 -> 60
                    103 -> 90
                    104 -> 133
                    105 -> 21
                    106 -> 29
                    107 -> 255
                    108 -> 195
                    109 -> 20
                    110 -> 7
                    111 -> 80
                    112 -> 135
                    113 -> 198
                    114 -> 229
                    115 -> 138
                    116 -> 232
                    117 -> 108
                    118 -> 134
                    119 -> 220
                    120 -> 22
                    121 -> 64
                    122 -> 75
                    123 -> 118
                    124 -> 33
                    125 -> 152
                    126 -> 197
                    127 -> 3
                    128 -> 137
                    129 -> 117
                    130 -> 186
                    131 -> 76
                    132 -> 48
                    133 -> 128
                    134 -> 212
                    135 -> 19
                    136 -> 6
                    137 -> 173
                    138 -> 163
                    139 -> 191
                    140 -> 52
                    141 -> 24
                    142 -> 149
                    143 -> 5
                    144 -> 240
                    145 -> 11
                    146 -> 223
                    147 -> 89
                    148 -> 83
                    149 -> 112
                    150 -> 41
                    151 -> 161
                    152 -> 23
                    153 -> 28
                    154 -> 207
                    155 -> 44
                    156 -> 131
                    157 -> 230
                    158 -> 150
                    159 -> 61
                    160 -> 254
                    161 -> 170
                    162 -> 196
                    163 -> 98
                    164 -> 181
                    165 -> 130
                    166 -> 101
                    167 -> 73
                    168 -> 187
                    169 -> 221
                    170 -> 199
                    171 -> 92
                    172 -> 184
                    173 -> 216
                    174 -> 136
                    175 -> 111
                    176 -> 129
                    177 -> 193
                    178 -> 51
                    179 -> 125
                    180 -> 155
                    181 -> 102
                    182 -> 106
                    183 -> 31
                    184 -> 242
                    185 -> 218
                    186 -> 227
                    187 -> 250
                    188 -> 148
                    189 -> 86
                    190 -> 231
                    191 -> 12
                    192 -> 115
                    193 -> 141
                    194 -> 211
                    195 -> 2
                    196 -> 15
                    197 -> 96
                    198 -> 81
                    199 -> 144
                    200 -> 4
                    201 -> 142
                    202 -> 182
                    203 -> 53
                    204 -> 189
                    205 -> 116
                    206 -> 160
                    207 -> 169
                    208 -> 42
                    209 -> 38
                    210 -> 35
                    211 -> 109
                    212 -> 103
                    213 -> 39
                    214 -> 154
                    215 -> 190
                    216 -> 247
                    217 -> 162
                    218 -> 175
                    219 -> 1
                    220 -> 166
                    221 -> 180
                    222 -> 57
                    223 -> 234
                    224 -> 10
                    225 -> 56
                    226 -> 65
                    227 -> 204
                    228 -> 126
                    229 -> 235
                    230 -> 107
                    231 -> 13
                    232 -> 93
                    233 -> 244
                    234 -> 25
                    235 -> 159
                    236 -> 123
                    237 -> 88
                    238 -> 79
                    239 -> 239
                    240 -> 17
                    241 -> 194
                    242 -> 185
                    243 -> 40
                    244 -> 200
                    245 -> 145
                    246 -> 192
                    247 -> 168
                    248 -> 78
                    249 -> 246
                    250 -> 226
                    251 -> 140
                    252 -> 153
                    253 -> 156
                    254 -> 127
                    else -> 124
                }
                // `seed` is combined with the caller's key; its low byte and its second byte each
                // start a separate running key.
                val mixed = seed xor key
                // The shift is subtracted modulo 256, for example a low byte of 10 with shift 30
                // gives -20, which wraps to 236.
                var low = (mixed and 0xff) - shift
                if (low < 0) {
                    low += 256
                }
                // `ushr 8` on the 16-bit value takes the second byte, which is then reduced by the
                // same shift modulo 256.
                var high = ((mixed and 0xffff) ushr 8) - shift
                if (high < 0) {
                    high += 256
                }
                // Chars at even positions use `low` and chars at odd positions use `high`. After
                // each char, its running key is rotated right by 3 within 8 bits and XORed with
                // the char just produced; for example `low = 1` rotates to 32 before that XOR.
                for (i in chars.indices) {
                    if (i % 2 == 0) {
                        chars[i] = (chars[i].code xor low).toChar()
                        low = (((low ushr 3) or (low shl 5)) xor chars[i].code) and 0xff
                    } else {
                        chars[i] = (chars[i].code xor high).toChar()
                        high = (((high ushr 3) or (high shl 5)) xor chars[i].code) and 0xff
                    }
                }
                // Interned and cached, so later calls with the same index return the same instance
                // without decoding again.
                decryptedStrings[index] = String(chars).intern()
            }
            return decryptedStrings[index]!!
        }
    }
}
