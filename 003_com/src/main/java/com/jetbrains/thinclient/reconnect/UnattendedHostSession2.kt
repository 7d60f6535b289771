/*
 * Opens a Code With Me product host for a client connection that is ready, and holds it open until
 * the calling coroutine is cancelled. runSessionBody resolves a product descriptor, wraps each
 * product plugin as a BackendPlugin and obtains a CodeWithMeService through ReflectionBridge
 * lookups. It then opens the host inside a lifetime bracket whose close step closes the session
 * and clears the application user data. The host is built by createHost, using a value read from
 * the client certificate, and its callbacks route disconnect requests and licensing changes back
 * over the protocol. Debug messages come from a string table that is decoded once and cached.
 */
package com.jetbrains.thinclient.reconnect

import com.intellij.ide.host.PlatformProductDescriptor
import com.intellij.ide.host.plugins.BackendPlugin
import com.intellij.ide.license.CodeWithMeService
import com.intellij.ide.host.session.DefaultProductHost
import com.intellij.ide.host.session.PluginBasedProductHost
import com.intellij.ide.host.session.ProductHost
import com.intellij.openapi.application.PathManager
import com.intellij.openapi.diagnostic.Logger
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.extensions.PluginId
import com.intellij.openapi.progress.runBlockingCancellable
import com.intellij.openapi.project.Project
import com.intellij.openapi.project.ProjectManager
import com.intellij.openapi.util.Key
import com.intellij.openapi.util.removeUserData
import com.intellij.platform.split.connection.data.CertificateOids
import com.intellij.platform.split.connection.data.ConnectionState
import com.intellij.platform.split.connection.data.ProductInfo
import com.intellij.ui.LicensingFacade
import com.intellij.util.Producer
import com.intellij.util.application
import com.jetbrains.codeWithMe.model.ReflectionBridge
import com.jetbrains.codeWithMe.model.codeWithMeUnattendedHostControlModel
import com.jetbrains.rd.framework.IProtocol
import com.jetbrains.rd.util.lifetime.LifetimeDefinition
import com.jetbrains.thinclient.reconnect.certificates.CertificateUtil
import com.jetbrains.thinclient.reconnect.errors.UnsupportedProductException
import com.jetbrains.thinclient.ui.DisconnectHelper

import java.lang.reflect.InvocationTargetException
import java.util.concurrent.CompletableFuture
import java.util.function.Function

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs an unattended Code With Me session for a client connection.
 *
 * When the connection is ready, a product host is opened for the session lifetime and kept
 * until the calling coroutine is cancelled; otherwise [runSession] just runs the action.
 */
object UnattendedHostSession2 {
  /**
   * Filled once when the object is initialised; decrypt reads entries from it by index.
   */
  private val encryptedStrings: Array<String?> = unpackStrings()
  /**
   * One cache slot per table entry (12). decrypt fills a slot the first time its index is asked
   * for and returns the cached string after that.
   */
  private val decryptedStrings = arrayOfNulls<String>(12)
  private val log: Logger = Logger.getInstance(UnattendedHostSession2::class.java)

  /**
   * The return type Nothing means this never returns normally. It ends only by throwing, and
   * cancellation counts as throwing.
   */
  suspend fun runSession(connection: ClientContext, action: suspend CoroutineScope.() -> Nothing): Nothing {
    if (connection.connection.isReady()) {
      runSessionBody(connection, action)
    } else {
      // In the not-ready path, action runs in a plain child scope. No host is opened and no
      // application user data is touched.
      coroutineScope { action() }
    }
  }

  private suspend fun runSessionBody(connection: ClientContext, action: suspend CoroutineScope.() -> Nothing): Nothing {
    val callKey = 136519355222043L
    val connectionState = connection.connection
    val productInfo = connection.productInfo
    // members of the session API are resolved by id at runtime
    val descriptorArgs = ReflectionBridge.args(callKey xor 0x423b504d58d7L, productInfo.productCode())
    val descriptorMethod = ReflectionBridge.method(5502230042435742347L, callKey)
    val descriptor = try {
      // The method is static, so the receiver is null. A null descriptor becomes
      // UnsupportedProductException through the elvis on the catch expression.
      descriptorMethod.invoke(null, *descriptorArgs) as PlatformProductDescriptor?
    } catch (e: InvocationTargetException) {
      // Rethrowing the target exception unwraps the reflection wrapper, so callers see the real
      // failure. Every reflective call below follows the same pattern.
      throw e.targetException
    } ?: throw UnsupportedProductException(productInfo)
    val protocol = connection.transport
    val backendPlugins = createBackendPlugins(protocol, productInfo)
    val serviceKey = callKey xor 0x4d7ec6362a0fL
    // Splits one long into two arguments. ushr 16 keeps the high bits, and shl 48 ushr 48 keeps
    // the low 16 bits as a char. For example, 0x12345 gives 0x1 and the char 0x2345.
    val serviceArgs = ReflectionBridge.args(serviceKey ushr 16, (serviceKey shl 48 ushr 48).toInt().toChar())
    val serviceMethod = ReflectionBridge.method(5486149583105034278L, callKey)
    val sessionService = try {
      serviceMethod.invoke(null, *serviceArgs) as CodeWithMeService
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    val sessionId = connection.connection.sessionId()
    // The key may be null here. getHandler and onSessionUpdate apply !! to it, so a null key makes
    // opening or closing throw NullPointerException.
    val hostKey = ReflectionBridge.field(5486175758291246099L, callKey).get(null) as Key<String>?
    val lifetimeDef = LifetimeDefinition()
    try {
      val lifetime = lifetimeDef.lifetime
      // The first lambda opens the host now. The second is registered to run when lifetimeDef
      // terminates, which makes it the only path that closes the session.
      val productHost = lifetime.bracketOrThrow(
        { getHandler(hostKey, connection, sessionService, connectionState, protocol, productInfo, descriptor, backendPlugins) },
        { onSessionUpdate(sessionService, sessionId, hostKey) }
      )
      // The caller's context, Job included, is captured before the switch to IO.
      val callerContext = coroutineContext
      withContext(Dispatchers.IO) {
        productHost.start()
        // Because callerContext carries the caller's Job, the action becomes a child of the caller
        // rather than of withContext. It runs on the caller's dispatcher, and withContext returns
        // right after start() and this launch.
        launch(callerContext) { action() }
      }
      // Keeps the host open. Cancellation throws here and reaches the catch below.
      awaitCancellation()
    } catch (e: Throwable) {
      // Runs for cancellation and for any earlier failure alike. Terminating the lifetime runs
      // onSessionUpdate before the exception propagates.
      lifetimeDef.terminate()
      throw e
    }
  }

  /**
   * Builds one BackendPlugin per entry of productInfo.plugins(), in the same order. A product with
   * no plugins yields an empty list.
   */
  private fun createBackendPlugins(protocol: IProtocol, productInfo: ProductInfo): List<BackendPlugin> {
    val callKey = 66662173769631L
    return productInfo.plugins().map { plugin ->
      log.debug { decrypt(13631280 + 5339, 13631280 + 5281, callKey.toInt()) + plugin.name() }
      val pluginId = PluginId.getId(plugin.id())
      // The Producer checks the client on every call, not once, so the enabled state can change
      // during the session.
      val pluginArgs = ReflectionBridge.args(
        plugin.name(),
        pluginId,
        plugin.key(),
        plugin.id(),
        plugin.id(),
        plugin.id(),
        Producer { isPluginEnabled(protocol, pluginId) }
      )
      val factory = ReflectionBridge.method(-297306790985983100L, callKey)
      try {
        factory.invoke(null, *pluginArgs) as BackendPlugin
      } catch (e: InvocationTargetException) {
        throw e.targetException
      }
    }.also {
      // Logs how many plugins were wrapped.
      log.debug { decrypt(13631280 + 5338, 13631280 + 11254, callKey.toInt()) + it.size }
    }
  }

  /**
   * Blocks the calling thread until the client answers the sync call. runBlockingCancellable lets
   * cancellation of the current job abort the wait.
   */
  private fun isPluginEnabled(protocol: IProtocol, pluginId: PluginId): Boolean {
    return runBlockingCancellable {
      protocol.codeWithMeUnattendedHostControlModel.isPluginEnabled.sync(pluginId.idString)
    }
  }

  private fun forceDisconnectIfNeeded(protocol: IProtocol, project: Project, askClient: Boolean) {
    // The && short-circuits, so no request goes to the client when askClient is false, and the
    // session is then always dropped.
    val keepConnection = askClient && runBlockingCancellable {
      protocol.codeWithMeUnattendedHostControlModel.keepSession.sync(Unit)
    }

    if (!keepConnection) {
      DisconnectHelper.forceDisconnect()
    }
  }

  /**
   * Serialises the facade with a no-argument instance method found through ReflectionBridge. It
   * sends the result to the client by setting the protocol property, which replaces any earlier
   * value.
   */
  private fun pushLicensingFacade(protocol: IProtocol, project: Project, licensingFacade: LicensingFacade) {
    val callKey = 80896682009785L
    val licensingFacadeJson = protocol.codeWithMeUnattendedHostControlModel.licensingFacadeJson
    val jsonArgs = ReflectionBridge.noArgs()
    val jsonMethod = ReflectionBridge.method(-6847545689285186022L, callKey)
    val json = try {
      jsonMethod.invoke(licensingFacade, *jsonArgs) as String
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    licensingFacadeJson.set(json)
  }

  /**
   * Called as the open step of the bracket in runSessionBody. It records the session on the
   * application, then asks sessionService to open a host, handing it certificateHandler to build
   * the ProductHost.
   */
  private fun getHandler(
    key: Key<String>?,
    connection: ClientContext,
    sessionService: CodeWithMeService,
    connectionState: ConnectionState,
    protocol: IProtocol,
    productInfo: ProductInfo,
    descriptor: PlatformProductDescriptor,
    backendPlugins: List<BackendPlugin>
  ): ProductHost {
    val callKey = 100658276795385L
    log.debug { decrypt(-1423289130 - -(-27755).toChar().code, -1423289130 - -17173, callKey.toInt()) }

    // Stores the session id under hostKey. onSessionUpdate removes it when the lifetime
    // terminates.
    application.putUserData(key!!, connection.connection.sessionId())

    // connectionState is the same object as connection.connection, so this is the same id stored
    // just above.
    val sessionId = connectionState.sessionId()
    // sessionService calls this with a requested id whenever it needs a host instance.
    val certificateHandler = { requestedId: String ->
      createHostForCertificate(protocol, productInfo, descriptor, backendPlugins, connection, requestedId)
    }
    val openArgs = ReflectionBridge.args(
      sessionId,
      Function<String, ProductHost>(certificateHandler),
      callKey xor 0x5b69e0f5f0ffL
    )
    val openMethod = ReflectionBridge.method(556320207952353355L, callKey)
    return try {
      // Unlike the earlier static calls, this one runs on the sessionService instance.
      openMethod.invoke(sessionService, *openArgs) as ProductHost
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
  }

  /**
   * Gets the host-extension OID as a string through a reflective no-argument call. It reads that
   * extension's value from the client certificate and passes it to createHost as flsUrl.
   */
  private fun createHostForCertificate(
    protocol: IProtocol,
    productInfo: ProductInfo,
    descriptor: PlatformProductDescriptor,
    backendPlugins: List<BackendPlugin>,
    connection: ClientContext,
    requestedId: String
  ): ProductHost {
    val callKey = 52408266586864L
    val certificate = connection.certificate
    val oid = CertificateOids.hostExtension()
    val oidArgs = ReflectionBridge.noArgs()
    val oidMethod = ReflectionBridge.method(-94166170161289132L, callKey)
    val oidString = try {
      oidMethod.invoke(oid, *oidArgs) as String
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    return createHost(protocol, productInfo, descriptor, backendPlugins, CertificateUtil.extensionValue(certificate, oidString))
  }

  /**
   * The close step of the bracket. It closes the session by id first and only then removes the
   * user data, so if the close call throws, the user data stays set.
   */
  private fun onSessionUpdate(sessionService: CodeWithMeService, sessionId: String, hostKey: Key<String>?) {
    val callKey = 96604939606468L
    val closeArgs = ReflectionBridge.args(sessionId, callKey xor 0x4981dbb584fdL)
    val closeMethod = ReflectionBridge.method(-2484342467278481946L, callKey)
    try {
      closeMethod.invoke(sessionService, *closeArgs)
    } catch (e: InvocationTargetException) {
      throw e.targetException
    }
    application.removeUserData(hostKey!!)
  }

  /**
   * Picks the host type. Both types get the same disconnect and licensing callbacks, the same
   * config dir and the same default-project future.
   */
  private fun createHost(
    protocol: IProtocol,
    productInfo: ProductInfo,
    descriptor: PlatformProductDescriptor,
    backendPlugins: List<BackendPlugin>,
    flsUrl: String
  ): ProductHost {
    val callKey = 102082247006059L
    // Both lambdas capture protocol, so host events reach this client connection.
    val onDisconnectRequest = { project: Project, askClient: Boolean -> forceDisconnectIfNeeded(protocol, project, askClient) }
    val onLicensingChange = { project: Project, facade: LicensingFacade -> pushLicensingFacade(protocol, project, facade) }
    val configDir = PathManager.getOriginalConfigDir().toFile()
    // The future is already completed, so the host never waits for the default project.
    val defaultProject = CompletableFuture.completedFuture(ProjectManager.getInstance().defaultProject)
    // a plugin-based host is used when the product ships the plugin it is bound to
    if (productInfo.isPluginHosted() && productInfo.plugins().firstOrNull { plugin ->
        val pluginKey = plugin.key()
        // The reflective lookup runs once per plugin checked. firstOrNull stops at the first
        // plugin whose key matches.
        val owner = ReflectionBridge.field(1381266099992229942L, callKey).get(null)
        val keyArgs = ReflectionBridge.args(callKey xor 0x3b3b4ad12b4eL)
        val keyMethod = ReflectionBridge.method(1594058454164621054L, callKey)
        val expectedKey = try {
          keyMethod.invoke(owner, *keyArgs) as String?
        } catch (e: InvocationTargetException) {
          throw e.targetException
        }
        pluginKey == expectedKey
      } != null) {
      return PluginBasedProductHost(
        descriptor,
        productInfo.productName(),
        productInfo.productVersion(),
        backendPlugins,
        flsUrl,
        defaultProject,
        onDisconnectRequest,
        callKey xor 0x1ccf667cf0caL,
        onLicensingChange,
        configDir
      )
    }
    // Used when the product is not plugin-hosted or no plugin key matches. isPluginHosted() is
    // still passed, so it can be true here.
    return DefaultProductHost(
      descriptor,
      productInfo.isPluginHosted(),
      productInfo.productName(),
      productInfo.productVersion(),
      productInfo.buildNumber(),
      backendPlugins,
      flsUrl,
      callKey xor 0x4cfb20ae59e7L,
      defaultProject,
      onDisconnectRequest,
      onLicensingChange,
      configDir
    )
  }

  // Decodes the packed string table: every segment starts with a piece of the given length,
  // each further piece is preceded by its length.
  private fun unpackStrings(): Array<String?> {
    val table = arrayOfNulls<String>(12)
    // '/'.code is 47, the length of the first piece. The second segment starts at the index this
    // call returns, so both fill the same table in order.
    val count = unpackSegment("", '/'.code, 13, table, 0)
    unpackSegment("", 11, 45, table, count)
    return table
  }

  /**
   * Returns the next free index in table. Pieces follow one another in data, and the loop ends
   * once the offset reaches the end of data.
   */
  private fun unpackSegment(data: String, firstLength: Int, key: Int, table: Array<String?>, start: Int): Int {
    var count = start
    var length = firstLength
    var offset = 0
    while (true) {
      val chars = data.substring(offset, offset + length).toCharArray()
      for (index in chars.indices) {
        // Every char is XORed with key combined with a mask chosen by its position. The position
        // restarts at 0 for each piece.
        chars[index] = (chars[index].code xor (key xor pieceMask(index))).toChar()
      }
      table[count++] = String(chars).intern()
      offset += length
      if (offset >= data.length) {
        return count
      }
      // The char after a piece gives the length of the next piece, and the offset then skips past
      // that char.
      length = data[offset].code
      offset++
    }
  }

  /**
   * Repeats with period 7, so index 7 uses the same mask as index 0.
   */
  private fun pieceMask(index: Int): Int = when (index % 7) {
    0 -> 124
    1 -> 30
    2 -> 67
    3 -> 82
    4 -> 92
    5 -> 77
    else -> 93
  }

  // Decodes an entry of the string table on first use and caches it.
  private fun decrypt(id: Int, seed: Int, key: Int): String {
    // Only the low 16 bits form the index. Callers pass id and key so that the result lands inside
    // the 12-entry table.
    val index = (id xor key xor 0xffffeb96.toInt()) and 0xffff
    if (decryptedStrings[index] == null) {
      val chars = encryptedStrings[index]!!.toCharArray()
      // The shift depends on the low byte of the first stored char, so each entry sets its own
      // starting keys.
      val shift = charShift(chars[0].code and 0xff)
      val mixed = seed xor key
      // Adding 256 wraps the result back into 0..255. For example, a low byte of 16 with shift 185
      // gives -169, which becomes 87.
      var evenKey = (mixed and 0xff) - shift
      if (evenKey < 0) {
        evenKey += 256
      }
      // The odd key comes from the second-lowest byte of mixed and wraps the same way.
      var oddKey = ((mixed and 0xffff) ushr 8) - shift
      if (oddKey < 0) {
        oddKey += 256
      }
      for (i in chars.indices) {
        if (i % 2 == 0) {
          chars[i] = (chars[i].code xor evenKey).toChar()
          // The key rotates right by 3 within 8 bits and is then XORed with the char just decoded.
          // Each later char therefore depends on all earlier ones in its even or odd half.
          evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
        } else {
          chars[i] = (chars[i].code xor oddKey).toChar()
          oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
        }
      }
      // Interned and cached, so every later call for this index skips decoding.
      decryptedStrings[index] = String(chars).intern()
    }
    return decryptedStrings[index]!!
  }

  /**
   * The caller masks its argument with 0xff, so the input is always 0..255. The else branch covers
   * 255.
   */
  private fun charShift(value: Int): Int = when (value) {
    0 -> 185
    1 -> 189
    2 -> 161
    3 -> 121
    4 -> 9
    5 -> 117
    6 -> 97
    7 -> 5
    8 -> 158
    9 -> 250
    10 -> 102
    11 -> 57
    12 -> 63
    13 -> 124
    14 -> 25
    15 -> 166
    16 -> 49
    17 -> 125
    18 -> 143
    19 -> 60
    20 -> 93
    21 -> 73
    22 -> 162
    23 -> 144
    24 -> 147
    25 -> 32
    26 -> 47
    27 -> 119
    28 -> 243
    29 -> 109
    30 -> 153
    31 -> 251
    32 -> 151
    33 -> 15
    34 -> 192
    35 -> 116
    36 -> 91
    37 -> 208
    38 -> 120
    39 -> 204
    40 -> 228
    41 -> 223
    42 -> 172
    43 -> 236
    44 -> 126
    45 -> 252
    46 -> 26
    47 -> 84
    48 -> 62
    49 -> 187
    50 -> 210
    51 -> 184
    52 -> 42
    53 -> 94
    54 -> 237
    55 -> 149
    56 -> 238
    57 -> 216
    58 -> 37
    59 -> 24
    60 -> 46
    61 -> 70
    62 -> 98
    63 -> 104
    64 -> 134
    65 -> 44
    66 -> 86
    67 -> 88
    68 -> 182
    69 -> 65
    70 -> 61
    71 -> 115
    72 -> 190
    73 -> 100
    74 -> 106
    75 -> 133
    76 -> 10
    77 -> 66
    78 -> 247
    79 -> 150
    80 -> 156
    81 -> 12
    82 -> 107
    83 -> 80
    84 -> 122
    85 -> 99
    86 -> 11
    87 -> 76
    88 -> 72
    89 -> 181
    90 -> 138
    91 -> 108
    92 -> 201
    93 -> 140
    94 -> 173
    95 -> 170
    96 -> 55
    97 -> 51
    98 -> 239
    99 -> 0
    100 -> 59
    101 -> 52
    102 -> 50
    103 -> 197
    104 -> 141
    105 -> 48
    106 -> 87
    107 -> 78
    108 -> 203
    109 -> 77
    110 -> 196
    111 -> 27
    112 -> 36
    113 -> 178
    114 -> 146
    115 -> 165
    116 -> 163
    117 -> 142
    118 -> 245
    119 -> 123
    120 -> 67
    121 -> 177
    122 -> 194
    123 -> 231
    124 -> 179
    125 -> 240
    126 -> 195
    127 -> 101
    128 -> 230
    129 -> 69
    130 -> 75
    131 -> 255
    132 -> 7
    133 -> 111
    134 -> 22
    135 -> 211
    136 -> 154
    137 -> 17
    138 -> 21
    139 -> 219
    140 -> 136
    141 -> 33
    142 -> 89
    143 -> 81
    144 -> 224
    145 -> 159
    146 -> 209
    147 -> 45
    148 -> 213
    149 -> 39
    150 -> 164
    151 -> 148
    152 -> 175
    153 -> 200
    154 -> 254
    155 -> 13
    156 -> 176
    157 -> 193
    158 -> 8
    159 -> 20
    160 -> 16
    161 -> 227
    162 -> 205
    163 -> 29
    164 -> 155
    165 -> 64
    166 -> 188
    167 -> 105
    168 -> 232
    169 -> 249
    170 -> 207
    171 -> 244
    172 -> 30
    173 -> 68
    174 -> 248
    175 -> 92
    176 -> 186
    177 -> 34
    178 -> 214
    179 -> 234
    180 -> 253
    181 -> 183
    182 -> 160
    183 -> 242
    184 -> 145
    185 -> 96
    186 -> 58
    187 -> 246
    188 -> 85
    189 -> 220
    190 -> 206
    191 -> 226
    192 -> 225
    193 -> 110
    194 -> 241
    195 -> 4
    196 -> 199
    197 -> 18
    198 -> 169
    199 -> 53
    200 -> 112
    201 -> 56
    202 -> 103
    203 -> 113
    204 -> 3
    205 -> 43
    206 -> 198
    207 -> 40
    208 -> 35
    209 -> 129
    210 -> 215
    211 -> 135
    212 -> 127
    213 -> 233
    214 -> 31
    215 -> 171
    216 -> 6
    217 -> 180
    218 -> 217
    219 -> 235
    220 -> 23
    221 -> 1
    222 -> 202
    223 -> 139
    224 -> 229
    225 -> 221
    226 -> 152
    227 -> 174
    228 -> 74
    229 -> 83
    230 -> 79
    231 -> 191
    232 -> 28
    233 -> 95
    234 -> 14
    235 -> 157
    236 -> 118
    237 -> 137
    238 -> 90
    239 -> 128
    240 -> 131
    241 -> 114
    242 -> 222
    243 -> 168
    244 -> 71
    245 -> 38
    246 -> 54
    247 -> 218
    248 -> 41
    249 -> 167
    250 -> 19
    251 -> 212
    252 -> 82
    253 -> 130
    254 -> 2
    else -> 132
  }
}
