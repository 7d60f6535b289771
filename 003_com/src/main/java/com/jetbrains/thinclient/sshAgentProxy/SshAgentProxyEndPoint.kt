/*
 * Answers ssh-agent requests that the remote host sends over the session protocol, using either
 * this machine's default agent or a separate agent loaded with one user-chosen key. When an app
 * session starts, handlers for identity listing and signing are registered on a background
 * scheduler, and the model's enabled flag follows the forwarding settings. Each request first
 * resolves a connection: stored session parameters are reused when they still validate, otherwise
 * a dialog on the UI thread asks the user and its state is saved in the settings. Failures become
 * notifications, warning logs and empty or failure results rather than exceptions sent to the
 * host. Log and notification texts come from an encoded string table in the companion that is
 * decoded on demand and cached.
 */
package com.jetbrains.thinclient.sshAgentProxy

import com.intellij.notification.Notification
import com.intellij.notification.NotificationType
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.debug
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.diagnostic.trace
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.util.NlsContexts
import com.intellij.platform.split.connection.x.T
import com.intellij.ssh.SshConnectionService
import com.intellij.util.application
import com.intellij.util.text.nullize
import com.jcraft.jsch.agentproxy.AgentProxy
import com.jetbrains.codeWithMe.model.FailureSignRequestResult
import com.jetbrains.codeWithMe.model.SshAgentProxyModel
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.codeWithMe.model.sshAgentProxyModel
import com.jetbrains.rd.framework.createBackgroundScheduler
import com.jetbrains.rd.framework.impl.RdTask
import com.jetbrains.rd.platform.codeWithMe.sshAgentProxy.SshAgentConnection
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.IScheduler
import com.jetbrains.rdclient.client.protocol
import com.jetbrains.rdclient.connection.ClientSessionListener
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState
import com.jetbrains.thinclient.sshAgentProxy.state.SshAgentForwardingSettings
import com.jetbrains.thinclient.sshAgentProxy.ui.SshAuthRequestDialog
import java.io.File
import java.nio.file.Path
import kotlin.io.path.notExists
import kotlinx.coroutines.CoroutineScope

/**
 * Client side endpoint of [SshAgentProxyModel].
 *
 * Handles ssh-agent forwarding logic.
 */
internal class SshAgentProxyEndPoint(
  private val coroutineScope: CoroutineScope,
) : ClientSessionListener {
  /**
   * Connector to a separate ssh-agent that holds only the key chosen by the user.
   * See [IsolatedSshAgentConnector].
   */
  private val getIsolatedAgentConnector by lazy {
    // Built only on first use by a specified-key request; the directory supplier is a lambda, so
    // it is only called when the connector asks for it.
    IsolatedSshAgentConnector.createConnector(
      IsolatedSshAgentConnector.createIdeaAskPassSupport()) { MsysSshAgentBinariesLocator.getMsysSshAgentDirectory().toFile() }
  }

  /**
   * Connection to the default ssh-agent of this machine, or null if there is none.
   */
  private fun getSshAgentConnection(): SshAgentConnection? {
    // Long.toInt keeps the low 32 bits of the literal; every decodeString call in this method uses
    // this seed, which feeds both the table slot and the character keys.
    val seed = 80795373258509L.toInt()
    // The factory may yield no pair; when it does, the first element is the connector wrapped
    // below and the second is only logged.
    val connectorPair = SshConnectionService.getInstance().agentProxyConnectorFactory.get()
    if (connectorPair != null) {
      logger.trace { decodeString(-1551524376, -1551504369, seed) + connectorPair.second }
      return SshAgentConnectionOverProxy(AgentProxy(connectorPair.first))
    }
    // Without an agent, the user gets an information notification and null goes back through
    // createConnectionFromParams, so the request handler answers with an empty or failure result.
    logger.debug { decodeString(-1551524373, -1551504276, seed) }
    notify(PlatformFrontendSplitBundle.message(decodeString(-1551524374, 1551508913, seed)), NotificationType.INFORMATION)
    return null
  }

  override fun appSessionInitialized(lifetime: Lifetime, session: ClientAppSession) {
    // The scheduler is tied to the session lifetime, so handlers registered on it stop with the
    // session.
    val scheduler = createBackgroundScheduler(lifetime, this::class.java.name)
    val sshAgentProxyModel = session.protocol.sshAgentProxyModel
    // Handlers are registered before the enabled flag is first set, so they are already in place
    // when the host sees forwarding turned on.
    initCallbacks(sshAgentProxyModel, scheduler)

    val sshAgentForwardingSettings = SshAgentForwardingSettings.getInstance()
    sshAgentProxyModel.enabled.set(sshAgentForwardingSettings.forwardingEnabled)

    // The nested disposable ends the subscription with the session lifetime; later settings
    // changes are copied to the model until then.
    application.messageBus
      .connect(lifetime.createNestedDisposable())
      .subscribe(SshAgentForwardingSettingsListener.TOPIC) { sshAgentNewEnabledState ->
        sshAgentProxyModel.enabled.set(sshAgentNewEnabledState)
      }
  }

  /**
   * Registers callbacks to handle host requests related to created ssh-agent connections.
   */
  private fun initCallbacks(sshAgentProxyModel: SshAgentProxyModel, scheduler: IScheduler) {
    // Passing the scheduler makes the handler run on the background thread, where blocking on the
    // dialog in configureConnectionWithUserNotification does not freeze the protocol thread.
    sshAgentProxyModel.requestIdentities.set(null, scheduler) { _, req ->
      val seed = 121101972748295L.toInt()
      logger.trace { decodeString(1074881278, 1074888086, seed) }

      // Null here covers three cases: forwarding disabled, the dialog declined, or connection
      // creation failed; all of them answer with an empty identity list.
      val sshAgentConnection = configureConnectionWithUserNotification(
        operationComment = decodeString(1074881277, -1074868379, seed),
        requesterProcess = req.requesterProcess,
      ) ?: return@set RdTask.fromResult(emptyList())

      // Any exception from the agent is turned into an empty result, so the host always receives a
      // completed task instead of an error.
      try {
        RdTask.fromResult(sshAgentConnection.requestIdentities(req))
      }
      catch (e: Throwable) {
        notify(PlatformFrontendSplitBundle.message(decodeString(1074881276, 1074856427, seed), e.message
                                                                                             ?: decodeString(1074881265, 1074876447, seed)),
          NotificationType.WARNING)
        logger.warn(decodeString(1074881219, -1074881838, seed), e)
        RdTask.fromResult(emptyList())
      }
    }

    // Follows the same steps as the identity handler, but falls back to FailureSignRequestResult
    // instead of an empty list.
    sshAgentProxyModel.signRequest.set(null, scheduler) { _, arg ->
      val seed = 120304980671208L.toInt()
      logger.trace { decodeString(-1348247505, 1348247212, seed) + arg }

      val sshAgentConnection = configureConnectionWithUserNotification(
        operationComment = decodeString(-1348247512, -1348249321, seed),
        requesterProcess = arg.requesterProcess,
      ) ?: return@set RdTask.fromResult(FailureSignRequestResult())

      try {
        // The request is forwarded unchanged to the agent connection, and its result is returned
        // as is.
        val result = sshAgentConnection.sign(arg)

        logger.trace { decodeString(-1348247511, -1348261348, seed) }

        RdTask.fromResult(result)
      }
      catch (e: Throwable) {
        // The notification falls back to a fixed text when the exception has no message.
        notify(PlatformFrontendSplitBundle.message(decodeString(-1348247510, -1348242183, seed), e.message
                                                                                               ?: decodeString(-1348247522, -1348250896, seed)),
          NotificationType.WARNING)
        logger.warn(decodeString(-1348247509, -1348248937, seed), e)
        RdTask.fromResult(FailureSignRequestResult())
      }
    }
  }

  /**
   * Retrieve [SshAgentConnection] for [SshAgentProxyModel.requestIdentities] and [SshAgentProxyModel.signRequest] handlers accordingly.
   * Valid stored connection parameters are used directly; otherwise the user is asked in [SshAuthRequestDialog].
   * The dialog state is saved in [SshAgentForwardingSettings.lastDialogAuthState].
   * @param operationComment written to the log when the user declines the request
   * @param requesterProcess process that requested the ssh-agent connection
   * @return connection, or null if forwarding is disabled or the user declined
   */
  private fun configureConnectionWithUserNotification(operationComment: String, requesterProcess: SshRequesterProcessInfo): SshAgentConnection? {
    val seed = 104712642676466L.toInt()
    // Settings are read fresh on each request, so toggling forwarding or clearing session
    // parameters applies to the next request.
    val forwardingSettings = SshAgentForwardingSettings.getInstance()

    // The disabled check comes first, so no dialog is shown and no saved parameters are used while
    // forwarding is off.
    if (!forwardingSettings.forwardingEnabled) {
      logger.trace { decodeString(1339989009, 1339999607, seed) }
      return null
    }

    // A one-element array lets the invokeAndWait lambda hand its result back to this thread.
    val shouldConfigureAccess = booleanArrayOf(false)

    val sshConfiguration = T.k.x().x()
    if (sshConfiguration == null) {
      logger.trace { decodeString(1339989022, 1340002997, seed) }
    }

    // A fresh default state is used when nothing was stored; the same object is passed to the
    // dialog, updated by applyChangesToState and then saved.
    val lastFrontendSessionAuthState = forwardingSettings.lastDialogAuthState ?: AuthDialogState()

    val currentSessionParams = forwardingSettings.currentSessionParams

    // Saved session parameters skip the dialog only while they still validate; for example, a
    // specified key file that was deleted sends the user back to the dialog.
    if (currentSessionParams != null && this.isConnectionParametersValid(currentSessionParams)) {
      logger.trace { decodeString(1339989023, 1339987234, seed) + currentSessionParams }
      val connectionResult = createConnectionFromParams(currentSessionParams)
      return connectionResult
    }

    logger.trace { decodeString(1339989020, -1339989220, seed) }

    // invokeAndWait blocks the calling scheduler thread until the modal dialog closes on the UI
    // thread.
    application.invokeAndWait {
      val authRequestDialog = SshAuthRequestDialog(coroutineScope, lastFrontendSessionAuthState, requesterProcess)
      // Only a show result of 0 counts as acceptance; any other code leaves the state untouched
      // and declines the request.
      shouldConfigureAccess[0] = authRequestDialog.show() == 0
      if (shouldConfigureAccess[0]) {
        authRequestDialog.applyChangesToState()
      }
    }
    // A declined request stores nothing, so the next request asks again.
    if (!shouldConfigureAccess[0]) {
      logger.debug { "$operationComment${decodeString(1339989021, -1340009315, seed)}" }
      return null
    }
    // The accepted state is stored in both access modes, so the next dialog starts from the latest
    // choice.
    forwardingSettings.lastDialogAuthState = lastFrontendSessionAuthState
    when (lastFrontendSessionAuthState.provideAccessType) {
      // Storing the params lets later requests in this session take the early return above without
      // asking.
      ProvideAccessType.AllowForSession -> {
        forwardingSettings.currentSessionParams = lastFrontendSessionAuthState.connectionParams
      }
      // Nothing is stored as session params, so the next request shows the dialog again.
      ProvideAccessType.AllowForThisRequest -> {
        logger.trace { decodeString(1339989018, -1339992128, seed) }
      }
    }
    val dialogResult = createConnectionFromParams(lastFrontendSessionAuthState.connectionParams)
    return dialogResult
  }


  /**
   * Creates ssh-agent connection
   * @param connectionParams parameters to resolve ssh-agent
   */
  private fun createConnectionFromParams(connectionParams: ConnectionParams): SshAgentConnection? {
    val seed = 74588326500282L.toInt()
    // Exceptions from either branch are logged and notified here and turned into null, so callers
    // only need a null check.
    return when (connectionParams.forwardingType) {
      ForwardingType.SpecifiedKey -> {
        // Forward to the isolated agent holding the specified key
        try {
          val connector = getIsolatedAgentConnector
          // The shared isolated agent is cleared first, so after this call it holds only the key
          // from these params and no key from an earlier request.
          connector.clearKeys()
          connector.addSshKey(File(connectionParams.resolvedKeyPath))
          // Same wrapper as the default-agent path, so the handlers treat both connection kinds
          // the same way.
          SshAgentConnectionOverProxy(com.jcraft.jsch.agentproxy.AgentProxy(connector))
        }
        catch (e: Throwable) {
          logger.warn(decodeString(1924451662, 1924464411, seed), e)
          notify(PlatformFrontendSplitBundle.message(decodeString(1924451663, 1924438713, seed), e.message
                                                                                                ?: decodeString(1924451660, 1924464546, seed)), NotificationType.INFORMATION)
          null
        }
      }
      ForwardingType.LocalAgent -> {
        // Use system default ssh-agent
        try {
          // This call can also return null without throwing when no default agent exists; it sends
          // its own notification in that case.
          getSshAgentConnection()
        }
        catch (e: Throwable) {
          logger.warn(decodeString(1924451667, 1924437142, seed), e)
          notify(PlatformFrontendSplitBundle.message(decodeString(1924451664, 1924447821, seed), e.message
                                                                                                ?: decodeString(1924451665, 1924440816, seed)), NotificationType.INFORMATION)
          null
        }
      }
    }
  }

  private fun notify(message: @NlsContexts.NotificationContent String, notificationType: NotificationType) {
    val seed = 11862099954999L.toInt()
    // Notify with a null project shows the notification at application level, not in a project
    // window.
    Notification(
      decodeString(-599697472, -599691320, seed),
      PlatformFrontendSplitBundle.message(decodeString(-599697465, -599687236, seed)),
      message,
      notificationType).notify(null)
  }

  private fun isConnectionParametersValid(connectionParams: ConnectionParams): Boolean {
    val seed = 10138168096867L.toInt()
    logger.trace { decodeString(2045256338, -2045275154, seed) + connectionParams }
    // Only the specified-key type needs checks; a local-agent configuration always counts as
    // valid.
    if (connectionParams.forwardingType == ForwardingType.SpecifiedKey) {
      // nullize(true) treats a blank keyPath as missing, so a path of spaces falls back to
      // autodetectedKeyPath.
      val keyPath = connectionParams.keyPath.nullize(true)
                    ?: connectionParams.autodetectedKeyPath

      if (keyPath == null || keyPath.isBlank()) {
        logger.trace { decodeString(2045256337, 2045255577, seed) + connectionParams }
        return false
      }

      val keyFilePath = Path.of(keyPath)

      // Existence is checked only at validation time; a file removed afterwards surfaces as an
      // exception in createConnectionFromParams.
      if (keyFilePath.notExists()) {
        logger.trace { decodeString(2045256351, -2045274032, seed) + keyPath }
        return false
      }
    }

    logger.trace { decodeString(2045256350, -2045278170, seed) }
    return true
  }

  /**
   * Companion properties are initialized top to bottom, so both key arrays and both string tables
   * exist before the first decodeString call below.
   */
  companion object {
    // Per-position keys for the packed string data
    private val SEGMENT_KEYS = intArrayOf(97, 22, 96, 52, 23, 48, 73)

    // Key chosen by the first character of an encoded string
    private val STRING_KEYS = intArrayOf(
      124, 139, 88, 188, 20, 129, 28, 192, 177, 212,
      19, 171, 112, 175, 60, 234, 235, 48, 135, 43,
      183, 164, 229, 1, 23, 186, 132, 64, 166, 15,
      227, 58, 106, 190, 173, 5, 119, 26, 14, 52,
      219, 32, 77, 100, 195, 11, 222, 41, 59, 197,
      86, 169, 110, 46, 7, 79, 38, 50, 72, 63,
      67, 94, 223, 134, 92, 151, 10, 185, 18, 141,
      163, 200, 217, 29, 205, 216, 239, 47, 57, 6,
      149, 221, 225, 194, 242, 249, 168, 113, 13, 231,
      115, 89, 244, 107, 99, 104, 155, 238, 233, 253,
      51, 206, 114, 228, 45, 170, 198, 203, 105, 9,
      241, 237, 150, 201, 123, 3, 16, 56, 179, 202,
      83, 255, 187, 93, 2, 24, 71, 25, 22, 42,
      118, 117, 80, 73, 248, 85, 131, 147, 68, 8,
      254, 144, 98, 193, 174, 209, 162, 189, 108, 157,
      90, 103, 121, 66, 109, 4, 128, 91, 136, 39,
      232, 153, 252, 214, 196, 142, 167, 250, 161, 208,
      146, 246, 156, 78, 81, 40, 159, 137, 220, 75,
      207, 17, 31, 126, 21, 236, 218, 0, 44, 49,
      54, 82, 102, 210, 120, 184, 70, 127, 240, 111,
      12, 130, 213, 30, 97, 181, 243, 122, 160, 35,
      152, 224, 140, 191, 204, 84, 165, 133, 65, 211,
      95, 33, 74, 182, 138, 36, 37, 199, 125, 178,
      158, 247, 145, 143, 101, 69, 53, 34, 148, 172,
      226, 96, 87, 62, 55, 251, 215, 116, 245, 180,
      61, 154, 176, 27, 230, 76,
    )

    private val encodedStrings: Array<String?> = readEncodedStrings()
    private val decodedStrings = arrayOfNulls<String>(43)

    /**
     * Must stay below encodedStrings and decodedStrings; if it moved above them, decodeString
     * would run while both tables are still null.
     */
    private val notificationGroupId = decodeString(-1727037915, 1727045913, 99684463879400L.toInt())
    private val unknownError = decodeString(-1727037914, -1727067527, 99684463879400L.toInt())

    private val logger = logger<SshAgentProxyEndPoint>()

    /**
     * Splits the two packed data blocks into the encoded string table.
     * Each segment is prefixed by its length; the first segment of a block has length 14.
     */
    private fun readEncodedStrings(): Array<String?> {
      // Segments are stored in read order, and that order is the slot numbering used by
      // decodeString.
      val strings = arrayOfNulls<String>(43)
      var count = 0
      var data = ""
      var dataLength = data.length
      // Both blocks start with a segment of length 14; each later segment's length is the char
      // code just before it.
      var segmentLength = 14
      var position = -1
      var key = 120
      var lastBlock = false
      // Loops until the end of the second block; the first block uses key 120 and the second key
      // 64.
      while (true) {
        position++
        val chars = data.substring(position, position + segmentLength).toCharArray()
        var j = 0
        do {
          // Each char is XORed with the block key mixed with the key for its position modulo 7;
          // with key 120, position 0 uses 120 xor 97 = 25 and position 1 uses 120 xor 22 = 110.
          chars[j] = (chars[j].code xor (key xor SEGMENT_KEYS[j % 7])).toChar()
          j++
        }
        while (j < chars.size)
        strings[count++] = String(chars).intern()
        position += segmentLength
        if (position < dataLength) {
          // Reading the length char moves past it, since the loop increments position once before
          // the next substring.
          segmentLength = data[position].code
          continue
        }
        // Reaching the end of the second block ends the loop; reaching the end of the first
        // switches to the second block.
        if (lastBlock) {
          break
        }
        data = ""
        dataLength = data.length
        segmentLength = 14
        position = -1
        key = 64
        lastBlock = true
      }
      return strings
    }

    /**
     * Returns the table string selected by [index] and [seed], decoded with [keyBits]; results are cached.
     */
    private fun decodeString(index: Int, keyBits: Int, seed: Int): String {
      // Only the low 16 bits are kept, so the same index gives different slots under different
      // seeds; the result must land within the 43-entry tables.
      val slot = (index xor seed xor 0x5ae4) and 0xffff
      if (decodedStrings[slot] == null) {
        val chars = encodedStrings[slot]!!.toCharArray()
        // The first encoded char's low byte picks a key from STRING_KEYS, and that key is
        // subtracted from both starting keys.
        val tableKey = STRING_KEYS[chars[0].code and 0xff]
        val mixed = keyBits xor seed
        // Subtraction wraps modulo 256: a low byte of 16 with tableKey 200 gives 16 - 200 = -184,
        // then 72.
        var evenKey = (mixed and 0xff) - tableKey
        if (evenKey < 0) {
          evenKey += 256
        }
        var oddKey = ((mixed and 0xffff) ushr 8) - tableKey
        if (oddKey < 0) {
          oddKey += 256
        }
        // Even and odd positions use separate rolling keys, taken from the low byte and the second
        // byte of keyBits xor seed.
        for (j in chars.indices) {
          if (j % 2 == 0) {
            chars[j] = (chars[j].code xor evenKey).toChar()
            // Each key is rotated right by 3 within 8 bits and XORed with the char just decoded,
            // so every char depends on all earlier chars at the same parity.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[j].code) and 0xff
          }
          else {
            chars[j] = (chars[j].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[j].code) and 0xff
          }
        }
        // Caching means each slot is decoded once; later calls return the stored string even if
        // they pass other key bits.
        decodedStrings[slot] = String(chars).intern()
      }
      return decodedStrings[slot]!!
    }
  }
}
