/*
 * Runs connection attempts for one client session and reacts to the wire states they produce.
 * awaitConnectionInfo collects a StateFlow of ConnectionInfo on the IO dispatcher. collectLatest
 * cancels a running attempt when a newer value arrives, and each attempt gets a fresh lifetime
 * from SequentialLifetimes, which ends the previous one. runConnection builds a transport through
 * TransportFactory, probes it with Z, checks the status with O.x and then waits for the wire state
 * M. onWireStateChanged throws or reports failure statistics for each state, reportReconnection
 * reports a successful reconnection, and log texts come from a packed string table that the
 * companion decodes on demand.
 */
package com.jetbrains.thinclient.reconnect

import com.intellij.codeWithMe.ClientId
import com.intellij.openapi.diagnostic.Logger
import com.intellij.platform.split.connection.G.G.G.Z
import com.intellij.platform.split.connection.G.M
import com.intellij.platform.split.connection.G.Q
import com.intellij.platform.split.connection.G.f
import com.intellij.platform.split.connection.G.j
import com.intellij.platform.split.connection.G.k.O
import com.intellij.platform.split.connection.G.k.V
import com.intellij.platform.split.connection.G.k.r
import com.intellij.platform.split.connection.G.s
import com.intellij.platform.split.connection.G.y
import com.jetbrains.rd.platform.codeWithMe.statistics.CodeWithMeLifecycleUsagesCollector.CodeWithMeLifecycleLogger
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.lifetime.SequentialLifetimes
import com.jetbrains.rd.util.threading.coroutines.nextValue
import com.jetbrains.thinclient.link.remDevLinkFlowType
import com.jetbrains.thinclient.reconnect.errors.ConnectionException
import com.jetbrains.thinclient.reconnect.errors.ConnectionFailureException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext
import kotlin.time.Duration

class ClientConnectionManager(val session: ClientContext) {
    /**
     * Attempt lifetimes are nested under the session lifetime, so ending the session also ends a
     * running attempt; next() terminates the previous attempt's lifetime before issuing a new one.
     */
    internal val lifetimes = SequentialLifetimes(session.lifetime)
    private val transport = session.connection
    private val clientName: String = session.connection.x()
    private val clientId: ClientId = session.connection.clientId()
    private val projectId = session.connectionParameters.p()
    /**
     * With one replay slot and DROP_OLDEST, tryEmit never fails and only the latest request is
     * held.
     */
    private val stopRequests = MutableSharedFlow<Unit>(1, extraBufferCapacity = 0, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Suspends until it is cancelled; awaitCancellation covers the Nothing type if collecting
     * returns, and an exception thrown by an attempt ends the call.
     */
    suspend fun awaitConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>): Nothing =
        withContext(Dispatchers.IO) {
            collectConnectionInfo(connectionInfoFlow)
            awaitCancellation()
        }

    /**
     * Q throws without emitting, and M returns without emitting. s only emits, while j or y also
     * log and send the connection failure statistics with the current ping values before emitting.
     */
    fun onWireStateChanged(wireState: f) {
        LOG.info(decodeString(654353936, -654376409, 66572647448861L.toInt()) + wireState)

        when (wireState) {
            s -> {}
            is Q -> throw ConnectionFailureException(wireState.x())
            M -> return
            j, is y -> {
                LOG.logWithClientId(
                    decodeString(654353937, -654373473, 66572647448861L.toInt()) +
                            wireState +
                            decodeString(654353934, -654368615, 66572647448861L.toInt())
                )
                // Ping values are read once and truncated by toInt() for the statistics event.
                val ping = session.pingTracker
                CodeWithMeLifecycleLogger.onConnectionFailed(
                    projectId,
                    ping.pingDirect.value.toInt(),
                    ping.pingUiThread.value.toInt()
                )
            }
        }
        // Reached for s, j and y only.
        stopRequests.tryEmit(Unit)
    }

    /**
     * coroutineScope ties each attempt to this call, so cancelling awaitConnectionInfo also
     * cancels the running attempt.
     */
    private suspend fun collectConnectionInfo(connectionInfoFlow: StateFlow<ConnectionInfo>) {
        coroutineScope {
            connectionInfoFlow.collectLatest { connectionInfo ->
                runConnection(lifetimes.next(), connectionInfo)
            }
        }
    }

    // Always writes to the class logger, prefixed with the client name.
    internal fun logWithClientId(logger: Logger, msg: String, t: Throwable? = null) = logger.logWithClientId(msg, t)

    private fun Logger.logWithClientId(msg: String, t: Throwable? = null) {
        LOG.info(decodeString(-1131371525, -1131364749, 131935969002745L.toInt()) + clientName + decodeString(-1131371528, 1131369444, 131935969002745L.toInt()) + msg, t)
    }

    /**
     * Steps run in order. The probe must return a status that O.x maps to r before that status is
     * applied to the transport; a V or null result throws ConnectionException and nothing is
     * applied. The call returns only after the wire state reaches M.
     */
    internal suspend fun runConnection(scheduledLifetime: Lifetime, connectionInfo: ConnectionInfo) {
        // The probe and the transport are both created with scheduledLifetime, the lifetime that
        // the next attempt terminates.
        val connectionProbeTask = Z(scheduledLifetime)
        val effectConnectionInfo = TransportFactory.create(scheduledLifetime, connectionInfo, null)
        connectionProbeTask.x(effectConnectionInfo.x())
        LOG.logWithClientId(decodeString(-602479665, -602484354, 93350511674575L.toInt()))
        // Suspends until the probe yields a status for this lifetime.
        val statusResult = connectionProbeTask.x(scheduledLifetime)
        LOG.info(decodeString(-602479672, -602482982, 93350511674575L.toInt()) + clientName + decodeString(-602479671, -602473752, 93350511674575L.toInt()) + statusResult.name + "")
        // O.x combines clientId, the current ServiceLocator's x() and the probe status; its result
        // picks the branch below.
        val gatewayConnectionStatus = O.x(clientId, ServiceLocator.current().x(), statusResult)

        when (gatewayConnectionStatus) {
            is V -> throw ConnectionException(transport.name + decodeString(-602479670, -602489629, 93350511674575L.toInt()))
            is r -> LOG.info(transport.x() + decodeString(-602479669, 602505180, 93350511674575L.toInt()) + clientId.value)
            // On null, the status's x().u() runs before the exception, so it happens even though
            // the attempt fails.
            null -> {
                statusResult.x().u()
                throw ConnectionException(transport.name + decodeString(-602479676, -602480428, 93350511674575L.toInt()))
            }
        }

        LOG.logWithClientId(decodeString(-602479675, -602484942, 93350511674575L.toInt()) + statusResult.name + "")
        // Applied only after an r result.
        transport.x(statusResult)
        LOG.logWithClientId(decodeString(-602479674, 602489787, 93350511674575L.toInt()))
        // Suspends until the wire state reports M; transport.x() runs only after that.
        transport.wireState().nextValue { it == M }
        transport.x()
    }

    /**
     * The duration is sent in truncated whole milliseconds, so 1.5 s goes out as 1500 and 999 µs
     * as 0.
     */
    internal fun reportReconnection(reconnectionDuration: Duration) {
        val protocolPingTracker = session.pingTracker
        CodeWithMeLifecycleLogger.onReconnectionSucceeded(
            session.connectionParameters.x(),
            true,
            projectId,
            protocolPingTracker.pingDirect.value.toInt(),
            protocolPingTracker.pingUiThread.value.toInt(),
            reconnectionDuration.inWholeMilliseconds,
            com.intellij.platform.split.connection.x.u.x(session.connectionParameters),
            remDevLinkFlowType
        )
    }

    companion object {
        private val LOG: Logger = Logger.getInstance(Companion::class.java)
        /**
         * Gives other code in the module the same logger instance that every message here uses.
         */
        internal val logger: Logger get() = LOG
        /**
         * Filled once at class initialization. decodeString reads entries by index, so an index
         * outside the 19 slots fails.
         */
        private val stringTable: Array<String?> = unpackStrings()
        private val decodedCache = arrayOfNulls<String>(19)

        private fun unpackStrings(): Array<String?> {
            val table = arrayOfNulls<String>(19)
            // The second blob is written starting at the slot count returned for the first, so
            // together they fill consecutive slots from 0.
            val count = unpackChunks("", 10, 39, table, 0)
            unpackChunks("", 5, 21, table, count)
            return table
        }

        // Reads length-prefixed chunks: the first length is given, every later one is the char before its chunk.
        private fun unpackChunks(blob: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
            var count = start
            var length = firstLength
            var pos = 0
            // Each pass XORs one chunk, stores it interned in the next table slot and advances.
            while (true) {
                val chars = blob.substring(pos, pos + length).toCharArray()
                for (i in chars.indices) {
                    chars[i] = (chars[i].code xor (key xor chunkKey(i))).toChar()
                }
                table[count++] = String(chars).intern()
                pos += length
                // Stops once the chunk reaches the end of the blob and returns the next free slot
                // index, which the caller uses as the next start.
                if (pos >= blob.length) return count
                // The char right after a chunk gives the next chunk's length and is then skipped.
                length = blob[pos].code
                pos++
            }
        }

        /**
         * The mask cycles with period 7 over char positions; for position 8 with key 39 the mask
         * is 39 xor 56 = 31.
         */
        private fun chunkKey(index: Int): Int = when (index % 7) {
            0 -> 29
            1 -> 56
            2 -> 7
            3 -> 106
            4 -> 125
            5 -> 103
            else -> 106
        }

        // Decodes one entry of the packed string table; results are cached.
        private fun decodeString(i1: Int, i2: Int, i3: Int): String {
            // The slot index is the low 16 bits of 0x6703 xor i1 xor i3 and must land in 0..18.
            var idx = 0x6703 xor i1
            idx = idx xor i3
            idx = idx and 65535
            if (decodedCache[idx] == null) {
                val chars = stringTable[idx]!!.toCharArray()
                // The first encoded char picks a value from TABLE; getOrElse gives 49 for any
                // index TABLE lacks.
                val keyByte = (TABLE.getOrElse(chars[0].code and 255, { 49 }))
                // Two key bytes come from the low and high bytes of i2 xor i3, each reduced by the
                // table value modulo 256; for example, 10 minus 30 wraps to 236.
                var keyLow = (i2 xor i3) and 255
                var keyHigh = ((i2 xor i3) ushr 8) and 255
                keyLow = keyLow - keyByte
                if (keyLow < 0) keyLow += 256
                keyHigh = keyHigh - keyByte
                if (keyHigh < 0) keyHigh += 256
                for (i in chars.indices) {
                    val v = chars[i]
                    // Even positions use keyLow and odd positions use keyHigh, so the two key
                    // streams evolve separately.
                    if (i % 2 == 0) {
                        chars[i] = (v.code xor keyLow).toChar()
                        // Each key is rotated left by 5 within a byte and XORed with the char just
                        // decoded, so every later char depends on all earlier chars of the same
                        // parity; for example, a key of 1 rotates to 32.
                        keyLow = ((keyLow shl 5) or (keyLow ushr 3)) xor chars[i].code
                        keyLow = keyLow and 255
                    } else {
                        chars[i] = (v.code xor keyHigh).toChar()
                        keyHigh = ((keyHigh shl 5) or (keyHigh ushr 3)) xor chars[i].code
                        keyHigh = keyHigh and 255
                    }
                }
                // Later calls for the same slot return this interned string without decoding
                // again.
                decodedCache[idx] = String(chars).intern()
            }
            return decodedCache[idx]!!
        }

        /**
         * Lookup table used only to derive the key offset in decodeString.
         */
        private val TABLE = intArrayOf(
            196, 16, 222, 37, 186, 174, 182, 203, 163, 223, 111, 53, 113, 105, 96, 250,
            215, 224, 171, 197, 181, 229, 234, 91, 89, 101, 252, 5, 102, 7, 239, 167,
            100, 138, 43, 90, 15, 25, 70, 147, 245, 57, 194, 188, 205, 185, 158, 207,
            76, 13, 241, 78, 248, 47, 82, 164, 187, 69, 219, 120, 98, 151, 24, 1,
            160, 44, 136, 87, 175, 86, 179, 79, 212, 50, 39, 231, 128, 176, 64, 81,
            12, 243, 140, 213, 41, 17, 189, 104, 94, 23, 108, 153, 130, 233, 119, 114,
            95, 235, 60, 200, 48, 67, 27, 97, 169, 46, 253, 141, 99, 3, 244, 232,
            155, 195, 135, 63, 216, 214, 251, 170, 124, 10, 106, 34, 132, 247, 45, 75,
            42, 118, 202, 204, 93, 58, 2, 36, 9, 148, 72, 157, 8, 220, 92, 146,
            165, 240, 139, 238, 28, 115, 125, 52, 55, 85, 71, 137, 122, 152, 35, 227,
            107, 159, 83, 190, 143, 218, 112, 144, 149, 199, 40, 156, 166, 0, 211, 177,
            201, 133, 208, 18, 162, 6, 237, 236, 131, 206, 56, 54, 178, 217, 226, 142,
            19, 22, 117, 73, 230, 221, 198, 145, 11, 109, 68, 26, 225, 77, 20, 59,
            66, 110, 209, 255, 246, 210, 168, 38, 191, 242, 84, 51, 31, 61, 161, 33,
            30, 254, 21, 134, 32, 4, 193, 116, 123, 173, 150, 184, 127, 249, 62, 121,
            228, 103, 65, 172, 192, 88, 29, 180, 126, 154, 80, 74, 14, 129, 183
        )
    }
}
