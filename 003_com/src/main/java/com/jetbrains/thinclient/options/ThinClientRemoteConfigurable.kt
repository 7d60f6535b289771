/*
 * Shows a settings page whose content is built on a remote backend inside the thin client's
 * settings dialog. createComponent returns a loading panel and registers a ConfigurableModel with
 * the remote settings session. When the panel is shown, requestContent and requestTopComponent put
 * component models into that model, and the replies are turned into Swing views and swapped into
 * the panels. isModified, apply and reset only fire signals on the model. All Swing pieces and
 * subscriptions hang off one nested lifetime, which disposeUIResources ends, and a direct-transfer
 * cache calls back to drop views that are neither cached nor shown so they can be requested again.
 */
package com.jetbrains.thinclient.options

import com.intellij.ide.IdeBundle
import com.intellij.openapi.application.ApplicationManager
import com.intellij.openapi.client.ClientAppSession
import com.intellij.openapi.diagnostic.logger
import com.intellij.openapi.options.Configurable
import com.intellij.openapi.options.SearchableConfigurable
import com.intellij.openapi.options.ex.HierarchicalConfigurable
import com.intellij.openapi.options.ex.Weighted
import com.intellij.openapi.options.newEditor.ConfigurableMarkerProvider
import com.intellij.openapi.options.newEditor.ConfigurableProjectProvider
import com.intellij.openapi.options.newEditor.ExternalUpdateRequest
import com.intellij.openapi.options.newEditor.SettingsEditor
import com.intellij.openapi.project.Project
import com.intellij.openapi.rd.createNestedDisposable
import com.intellij.openapi.rd.defineNestedLifetime
import com.intellij.openapi.util.NlsContexts
import com.intellij.ui.AncestorListenerAdapter
import com.intellij.ui.ComponentUtil
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.ActionLink
import com.intellij.ui.components.JBLoadingPanel
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.components.BorderLayoutPanel
import com.jetbrains.codeWithMe.model.BeControlConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableChild
import com.jetbrains.codeWithMe.model.ConfigurableComponent
import com.jetbrains.codeWithMe.model.ConfigurableComponentContent
import com.jetbrains.codeWithMe.model.ConfigurableInfo
import com.jetbrains.codeWithMe.model.ConfigurableModel
import com.jetbrains.codeWithMe.model.EmptyConfigurableComponentContent
import com.jetbrains.codeWithMe.model.RemoteSettingsSession
import com.jetbrains.codeWithMe.model.TopComponentControllerModel
import com.jetbrains.codeWithMe.model.TopComponentModel
import com.jetbrains.rd.platform.toProject
import com.jetbrains.rd.ui.bindable.getView
import com.jetbrains.rd.util.put
import com.jetbrains.rd.util.lifetime.Lifetime
import com.jetbrains.rd.util.reactive.adviseOnce
import com.jetbrains.rd.util.reactive.fire
import com.jetbrains.rdclient.protocol.IPermittedModalities

import java.awt.BorderLayout
import java.awt.Component
import javax.swing.Box
import javax.swing.BoxLayout
import javax.swing.JComponent
import javax.swing.JLabel
import javax.swing.JPanel
import javax.swing.ScrollPaneConstants
import javax.swing.event.AncestorEvent

import org.jetbrains.annotations.Contract

/**
 * Acts as a hierarchical, weighted, searchable configurable that may also supply a top component.
 * Its identity, weight, project level and class-name checks all come from the ConfigurableInfo
 * sent by the backend.
 */
class ThinClientRemoteConfigurable(
  private val settingsSession: RemoteSettingsSession,
  private val session: ClientAppSession,
  private val configurableInfo: ConfigurableInfo,
) :
  HierarchicalConfigurable,
  Weighted,
  Configurable.TopComponentProvider,
  Configurable.VariableProjectAppLevel,
  ConfigurableProjectProvider,
  ConfigurableMarkerProvider,
  Configurable.NoScroll,
  Configurable.NoMargin,
  Configurable.ClassCastChecker,
  SearchableConfigurable,
  RemoteConfigurableMarker {

  /**
   * Holds the string table used for log and layout texts, plus the logger.
   */
  companion object {
    /**
     * Filled once by the init block below, and indexed by the slot that decryptString derives from
     * its arguments.
     */
    private val encryptedStrings: Array<String?>
    /**
     * Lazily filled cache of the same size; each slot is decoded at most once and then reused.
     */
    private val decryptedStrings: Array<String?>

    // Unpacks the encoded string table
    init {
      // The table has 27 slots, and count is the index of the next slot to fill.
      val strings = arrayOfNulls<String>(27)
      var count = 0
      var data = ""
      var dataLength = data.length
      var chunkLength = 15
      // Starts at -1 because the loop increments position before reading each chunk.
      var position = -1
      var chunkKey = 66
      while (true) {
        position++
        val chars = data.substring(position, position + chunkLength).toCharArray()
        var pos = 0
        do {
          // The mask cycles through seven values by position within the chunk, so equal characters
          // at different positions decode differently.
          val mask = when (pos % 7) {
            0 -> 124
            1 -> 62
            2 -> 76
            3 -> 50
            4 -> 102
            5 -> 41
            else -> 37
          }
          // Each character is XORed with the pass key combined with the position mask.
          chars[pos] = (chars[pos].code xor (chunkKey xor mask)).toChar()
          pos++
        } while (pos < chars.size)
        strings[count++] = String(chars).intern()
        // After a chunk, the character at position holds the length of the next chunk; the
        // increment at the top of the loop then steps past that length character.
        position += chunkLength
        if (position < dataLength) {
          chunkLength = data[position].code
          continue
        }
        // The loop makes two passes over two data runs with different keys, and it ends after the
        // run keyed with 57.
        if (chunkKey == 57) break
        data = ""
        dataLength = data.length
        chunkLength = 8
        position = -1
        chunkKey = 57
      }
      // After both passes the table holds the first-stage values, and the decoded cache starts out
      // empty.
      encryptedStrings = strings
      decryptedStrings = arrayOfNulls(27)
    }

    private val LOG = logger<ThinClientRemoteConfigurable>()

    // Decodes and caches an entry of the string table
    private fun decryptString(index: Int, seed: Int, key: Int): String {
      // The slot is index xor key xor a constant, kept to 16 bits. Each caller's argument pair
      // must land in 0..26, or the array access fails.
      val slot = (index xor key xor 0x2267) and 0xffff
      if (decryptedStrings[slot] == null) {
        // The second stage starts from the first-stage value stored in this slot.
        val chars = encryptedStrings[slot]!!.toCharArray()
        // The low byte of the first character selects an offset from this 256-entry lookup, and
        // the offset is subtracted from both starting keys.
        val offset = when (chars[0].code and 0xff) {
          0 -> 248
          1 -> 36
          2 -> 100
          3 -> 37
          4 -> 91
          5 -> 156
          6 -> 159
          7 -> 203
          8 -> 85
          9 -> 169
          10 -> 114
          11 -> 254
          12 -> 168
          13 -> 70
          14 -> 98
          15 -> 129
          16 -> 38
          17 -> 20
          18 -> 9
          19 -> 31
          20 -> 135
          21 -> 253
          22 -> 125
          23 -> 87
          24 -> 102
          25 -> 132
          26 -> 51
          27 -> 255
          28 -> 103
          29 -> 142
          30 -> 54
          31 -> 182
          32 -> 204
          33 -> 11
          34 -> 86
          35 -> 250
          36 -> 107
          37 -> 66
          38 -> 30
          39 -> 10
          40 -> 165
          41 -> 104
          42 -> 119
          43 -> 170
          44 -> 133
          45 -> 22
          46 -> 226
          47 -> 246
          48 -> 113
          49 -> 137
          50 -> 16
          51 -> 214
          52 -> 56
          53 -> 92
          54 -> 118
          55 -> 8
          56 -> 27
          57 -> 190
          58 -> 59
          59 -> 237
          60 -> 247
          61 -> 160
          62 -> 68
          63 -> 81
          64 -> 233
          65 -> 207
          66 -> 245
          67 -> 121
          68 -> 67
          69 -> 88
          70 -> 242
          71 -> 192
          72 -> 122
          73 -> 171
          74 -> 7
          75 -> 157
          76 -> 127
          77 -> 239
          78 -> 251
          79 -> 126
          80 -> 240
          81 -> 46
          82 -> 238
          83 -> 110
          84 -> 187
          85 -> 177
          86 -> 58
          87 -> 123
          88 -> 138
          89 -> 44
          90 -> 232
          91 -> 191
          92 -> 198
          93 -> 195
          94 -> 12
          95 -> 218
          96 -> 47
          97 -> 134
          98 -> 95
          99 -> 145
          100 -> 166
          101 -> 219
          102 -> 212
          103 -> 188
          104 -> 111
          105 -> 75
          106 -> 80
          107 -> 101
          108 -> 18
          109 -> 41
          110 -> 64
          111 -> 210
          112 -> 73
          113 -> 174
          114 -> 162
          115 -> 26
          116 -> 14
          117 -> 163
          118 -> 136
          119 -> 33
          120 -> 184
          121 -> 206
          122 -> 45
          123 -> 241
          124 -> 82
          125 -> 94
          126 -> 225
          127 -> 234
          128 -> 48
          129 -> 227
          130 -> 83
          131 -> 60
          132 -> 150
          133 -> 99
          134 -> 228
          135 -> 115
          136 -> 124
          137 -> 175
          138 -> 179
          139 -> 43
          140 -> 209
          141 -> 223
          142 -> 61
          143 -> 249
          144 -> 89
          145 -> 147
          146 -> 167
          147 -> 222
          148 -> 6
          149 -> 3
          150 -> 17
          151 -> 128
          152 -> 181
          153 -> 23
          154 -> 161
          155 -> 194
          156 -> 131
          157 -> 193
          158 -> 84
          159 -> 183
          160 -> 90
          161 -> 79
          162 -> 5
          163 -> 34
          164 -> 53
          165 -> 185
          166 -> 25
          167 -> 186
          168 -> 57
          169 -> 141
          170 -> 205
          171 -> 216
          172 -> 120
          173 -> 117
          174 -> 176
          175 -> 105
          176 -> 50
          177 -> 130
          178 -> 0
          179 -> 197
          180 -> 49
          181 -> 144
          182 -> 215
          183 -> 77
          184 -> 106
          185 -> 32
          186 -> 202
          187 -> 146
          188 -> 178
          189 -> 201
          190 -> 217
          191 -> 152
          192 -> 180
          193 -> 24
          194 -> 93
          195 -> 148
          196 -> 153
          197 -> 21
          198 -> 62
          199 -> 1
          200 -> 151
          201 -> 96
          202 -> 243
          203 -> 39
          204 -> 71
          205 -> 112
          206 -> 69
          207 -> 154
          208 -> 35
          209 -> 229
          210 -> 158
          211 -> 63
          212 -> 108
          213 -> 199
          214 -> 76
          215 -> 149
          216 -> 252
          217 -> 224
          218 -> 200
          219 -> 2
          220 -> 19
          221 -> 244
          222 -> 13
          223 -> 208
          224 -> 220
          225 -> 196
          226 -> 109
          227 -> 40
          228 -> 164
          229 -> 116
          230 -> 213
          231 -> 139
          232 -> 65
          233 -> 29
          234 -> 74
          235 -> 72
          236 -> 28
          237 -> 235
          238 -> 42
          239 -> 173
          240 -> 221
          241 -> 143
          242 -> 236
          243 -> 189
          244 -> 172
          245 -> 231
          246 -> 211
          247 -> 4
          248 -> 155
          249 -> 97
          250 -> 78
          251 -> 55
          252 -> 140
          253 -> 52
          254 -> 15
          else -> 230
        }
        // The low byte of seed xor key seeds the key for even positions, and the second byte seeds
        // the key for odd positions. A negative difference wraps into 0..255: for example, a low
        // byte of 10 minus an offset of 40 gives -30, which becomes 226.
        val mixed = seed xor key
        var evenKey = (mixed and 0xff) - offset
        if (evenKey < 0) evenKey += 256
        var oddKey = ((mixed and 0xffff) ushr 8) - offset
        if (oddKey < 0) oddKey += 256
        // Even and odd positions each keep their own rolling key, so decoding must run in order
        // from the first character.
        for (pos in chars.indices) {
          if (pos % 2 == 0) {
            chars[pos] = (chars[pos].code xor evenKey).toChar()
            // The key rotates right by 3 within eight bits and then mixes in the character just
            // decoded; for example, key 0x01 rotates to 0x20 before the XOR.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[pos].code) and 0xff
          }
          else {
            chars[pos] = (chars[pos].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[pos].code) and 0xff
          }
        }
        // The result is interned and cached, so later calls with the same slot skip decoding.
        decryptedStrings[slot] = String(chars).intern()
      }
      return decryptedStrings[slot]!!
    }
  }

  // Lifetime of the Swing components, nested in the settings manager's lifetime and terminated in disposeUIResources
  private val mySwingComponentLifetimeDefinition = ThinClientRemoteSettingsManager.getInstance(session).defineNestedLifetime()

  private fun getMySwingComponentLifetime(): Lifetime = mySwingComponentLifetimeDefinition.lifetime

  /**
   * Created in createComponent. requestContent and requestTopComponent throw IllegalStateException
   * if they run before it exists.
   */
  private var myConfigurableModel: ConfigurableModel? = null

  /**
   * Wraps the content view and shows a spinner until setLoadedContent runs. It is returned from
   * createComponent.
   */
  private var myLoadingPanel: JBLoadingPanel? = null
  private var myLoadingPanelContent: JComponent? = null
  /**
   * Tracks whether the loading panel is in a shown hierarchy; disposeContentComponentIfPossible
   * keeps the content while this is true.
   */
  private var isLoadingPanelVisible: Boolean = false
  private var myTopComponent: JComponent? = null
  /**
   * Created only for top-component providers. For other configurables the value is null, and
   * getCenterComponent throws.
   */
  private val myTopComponentPanel = lazy { if (isAvailable()) JPanel(BorderLayout()) else null }
  /**
   * Tracks whether the top panel is shown; disposeTopComponentIfPossible keeps the top view while
   * this is true.
   */
  private var isTopComponentPanelVisible: Boolean = false
  /**
   * Linking needs the local controller from getCenterComponent and the remote controller model
   * from the backend. They may arrive in either order, and the flag keeps the subscriptions from
   * being added twice.
   */
  private var localTopComponentController: Configurable.TopComponentController? = null
  private var remoteTopComponentControllerModel: TopComponentControllerModel? = null
  private var isRemoteTopComponentControllerLinked: Boolean = false

  /**
   * When set, this replaces the backend id in getId. The model registration in createComponent
   * still uses the backend id.
   */
  private var overriddenId: String? = null

  private var overriddenParentId: String? = null

  /**
   * The cache is taken for this configurable's project. Views placed in it carry a callback that
   * the cache invokes to let this class drop them.
   */
  private val directTransferComponentsCache = ThinClientRemoteSettingsManager.getInstance(session).getDirectTransferComponentsCache(getProject())

  /**
   * When the lifetime ends, both views leave the cache and the link flag is cleared, so nothing
   * refers back to this instance.
   */
  init {
    getMySwingComponentLifetime().onTermination {
      LOG.trace(decryptString(-1132948947, -1132921883, 9014003413061L.toInt()) + getId())
      myLoadingPanelContent?.let { directTransferComponentsCache.remove(it) }
      myTopComponent?.let { directTransferComponentsCache.remove(it) }
      isRemoteTopComponentControllerLinked = false
    }
  }

  fun overrideId(newId: String) {
    overriddenId = newId
  }

  fun overrideParentId(newParentId: String) {
    overriddenParentId = newParentId
  }

  override fun getId() = overriddenId ?: configurableInfo.id

  /**
   * Builds only the loading shell. The real content is requested later, when the panel becomes
   * visible.
   */
  override fun createComponent(): JComponent? {
    // Runs before any model is registered, so that protocol traffic can be handled under the
    // current modality while the settings dialog is open.
    IPermittedModalities.getInstance().allowPumpProtocolUnderCurrentModality()
    // The panel's disposable is nested in the Swing lifetime, so disposeUIResources also disposes
    // the panel.
    myLoadingPanel =
      JBLoadingPanel(BorderLayout(), getMySwingComponentLifetime().createNestedDisposable()).also { panel ->
        panel.name = decryptString(852216550, 852213716, 103573988567172L.toInt())
        panel.startLoading()
        panel.addAncestorListener(object : AncestorListenerAdapter() {
          // Each time the panel is shown, content is requested again; the request does nothing if
          // the model already has a content component.
          override fun ancestorAdded(event: AncestorEvent) {
            isLoadingPanelVisible = true
            requestContent()
            if (isAvailable()) requestTopComponent()
          }

          override fun ancestorRemoved(event: AncestorEvent) {
            isLoadingPanelVisible = false
          }
        })
      }

    // Both branches register an identical model. The provider branch also tracks whether the top
    // panel is shown.
    if (!isAvailable()) {
      myConfigurableModel = ConfigurableModel(configurableInfo.id).apply {
        // Any change of the remote modified flag asks the settings editor to refresh this
        // configurable through the ExternalUpdateRequest topic.
        isModified.advise(getMySwingComponentLifetime()) {
          ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this@ThinClientRemoteConfigurable)
        }
      }.also { configurableModel ->
        settingsSession.configurablesModels.put(getMySwingComponentLifetime(), configurableInfo.id, configurableModel)
      }
    }
    else {
      // The visibility flag set here decides whether disposeTopComponentIfPossible may remove the
      // top view.
      myTopComponentPanel.value?.addAncestorListener(object : AncestorListenerAdapter() {
        override fun ancestorAdded(event: AncestorEvent) {
          isTopComponentPanelVisible = true
        }

        override fun ancestorRemoved(event: AncestorEvent) {
          isTopComponentPanelVisible = false
        }
      })
      myConfigurableModel = ConfigurableModel(configurableInfo.id).apply {
        isModified.advise(getMySwingComponentLifetime()) {
          ApplicationManager.getApplication().messageBus.syncPublisher(ExternalUpdateRequest.TOPIC).requestUpdate(this@ThinClientRemoteConfigurable)
        }
      }.also { configurableModel ->
        settingsSession.configurablesModels.put(getMySwingComponentLifetime(), configurableInfo.id, configurableModel)
      }
    }

    return myLoadingPanel
  }

  /**
   * Creates a ConfigurableComponent, subscribes once to its content and only then publishes it on
   * the model. The reply becomes either a view of the remote control or createDefaultContent, and
   * any other content type raises an error.
   */
  private fun requestContent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()
    if (configurableModel.contentComponent.value != null) return

    val contentComponent = ConfigurableComponent().also { component ->
      component.content.adviseOnce(getMySwingComponentLifetime()) { componentContent ->
        val content = when (componentContent) {
          is BeControlConfigurableComponentContent -> {
            getView(componentContent.beControl, getMySwingComponentLifetime())
          }
          is EmptyConfigurableComponentContent -> {
            createDefaultContent()
          }
          else -> {
            error(decryptString(914537585, 914554826, 94765072948740L.toInt()) + componentContent.javaClass)
          }
        }

        LOG.trace(decryptString(914537584, 914536874, 94765072948740L.toInt()) + getId())

        // The view goes to the front of the cache, and the cache's callback asks this class to
        // drop the view when allowed.
        directTransferComponentsCache.putAsFirst(content) {
          disposeContentComponentIfPossible()
        }

        (myLoadingPanel ?: throw IllegalStateException()).setLoadedContent(content)
      }
    }

    // Publishing the component is what asks the backend for content, and the subscription above is
    // already in place when it happens.
    configurableModel.contentComponent.set(contentComponent)
  }

  /**
   * Works like requestContent for the top component. It also waits for the remote controller
   * model, which is linked to the local controller once both exist.
   */
  private fun requestTopComponent() {
    val configurableModel = myConfigurableModel ?: throw IllegalStateException()
    if (configurableModel.topComponentModel.value != null) return

    val topComponentModel = TopComponentModel().also { topComponent ->
      topComponent.topComponent.adviseOnce(getMySwingComponentLifetime()) { viewModel ->
        getView(viewModel, getMySwingComponentLifetime()).also { component ->
          myTopComponent = component

          LOG.trace(decryptString(1182045698, -1182070709, 41434731558000L.toInt()) + getId())

          directTransferComponentsCache.putAsFirst(component) {
            disposeTopComponentIfPossible()
          }

          // Top components are requested only when isAvailable is true, so the panel is expected
          // to exist here.
          val panel = myTopComponentPanel.value ?: error(decryptString(1182045697, -1182070437, 41434731558000L.toInt()))
          panel.add(component, decryptString(1182045726, 1182052150, 41434731558000L.toInt()))
          panel.revalidate()
        }
      }

      // Whichever comes second, this callback or getCenterComponent, completes the link.
      topComponent.topComponentControllerModel.adviseOnce(getMySwingComponentLifetime()) {
        remoteTopComponentControllerModel = it
        tryToLinkRemoteTopComponentController()
      }
    }

    configurableModel.topComponentModel.set(topComponentModel)
  }

  /**
   * set wanted component into 'load panel content' place and stop loading
   * */
  private fun JBLoadingPanel.setLoadedContent(component: JComponent) {
    // Ends the spinner and records the view so it can later be removed from the cache and
    // disposed.
    stopLoading()
    myLoadingPanelContent = component
    add(component, decryptString(1387124216, 1387124175, 65173220882329L.toInt()))
    component.revalidate()
  }

  /**
   * Puts the panel back into its loading state, so the next time it is shown requestContent fills
   * it again.
   */
  private fun JBLoadingPanel.removeLoadedContent() {
    myLoadingPanelContent?.let { myLoadingPanel?.contentPanel?.remove(it) }
    myLoadingPanelContent = null
    startLoading()
  }

  /**
   * Builds the fallback page used when the backend sends empty content. Without children it shows
   * one centered message at a preferred size of 800 by 600. Otherwise it shows the description, or
   * the display name, above a vertical list of links, one per child.
   */
  private fun createDefaultContent(): JComponent {
    return BorderLayoutPanel().also { wrapper ->
      wrapper.border = JBUI.Borders.empty(11, 16, 16, 16)
      if (configurableInfo.children.isNullOrEmpty()) {
        wrapper.add(decryptString(671789887, 671779351, 132513297764689L.toInt()),
                    JLabel(IdeBundle.message(decryptString(671789873, -671782706, 132513297764689L.toInt())), JLabel.CENTER))
        wrapper.preferredSize = JBUI.size(800, 600)
        return@also
      }
      val component = wrapper

      wrapper.addToTop(JLabel(configurableInfo.description ?: configurableInfo.displayName))
      val tabbedPane = JPanel().apply {
        layout = BoxLayout(this, BoxLayout.Y_AXIS)
        add(Box.createVerticalStrut(10))
      }
      wrapper.add(tabbedPane, decryptString(671789887, 671779351, 132513297764689L.toInt()))

      val children = configurableInfo.children ?: emptyList()
      for (entry in children) {
        // Entries that are not ConfigurableChild are skipped.
        val child = entry as? ConfigurableChild ?: continue
        val href = ActionLink(child.displayName) {
          // On click, the child's configurable is looked up by id. The enclosing SettingsEditor is
          // then found from the wrapper's ancestors and asked to select it; without an editor,
          // nothing is selected.
          val configurable = ThinClientRemoteSettingsConfigurationGroupsHelper.getInstance(session).getConfigurableFromId(getProject(), child.id)
          val editor = configurable?.let { ComponentUtil.getParentOfType(SettingsEditor::class.java, component) }
          if (configurable == null) {
            LOG.warn(decryptString(391018772, 391014582, 126341148990315L.toInt()) + child.id +
                     decryptString(391018773, 391007355, 126341148990315L.toInt()))
            return@ActionLink
          }
          editor?.select(configurable)
        }
        href.border = JBUI.Borders.empty(1, 17, 3, 1)
        tabbedPane.add(href)
      }

      val scrollPane = ScrollPaneFactory.createScrollPane(component, true)
      scrollPane.horizontalScrollBarPolicy = ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER
    }
  }

  /**
   * Fires the remote check and returns the value the model holds right now. If a changed value
   * arrives later, the subscription from createComponent asks the editor to refresh.
   */
  override fun isModified(): Boolean {
    myConfigurableModel?.checkIsModified?.let { it.fire() }
    return myConfigurableModel?.isModified?.value ?: false
  }

  override fun apply() {
    // Only signals the backend to apply; nothing is done locally.
    myConfigurableModel?.apply?.fire(Unit)
  }

  /**
   * Does nothing until the content reply has arrived, so a reset before loading sends no signal.
   */
  override fun reset() {
    (myConfigurableModel?.contentComponent?.value?.content?.valueOrNull as ConfigurableComponentContent?) ?: return
    myConfigurableModel?.reset?.fire(Unit)
  }

  /**
   * Ending the lifetime runs the cleanup in the init block and disposes the loading panel. It also
   * drops every subscription and the model entry registered under that lifetime.
   */
  override fun disposeUIResources() {
    mySwingComponentLifetimeDefinition.terminate()
  }

  @Contract(pure = true)
  @NlsContexts.ConfigurableName
  override fun getDisplayName(): String = configurableInfo.displayName

  override fun getParentId(): String? = overriddenParentId ?: configurableInfo.parentId

  /**
   * Wraps the child together with this instance; a null child returns this unchanged.
   */
  override fun addChild(configurable: Configurable?): HierarchicalConfigurable =
    configurable?.let { ThinClientCompositeConfigurableWrapper(this, it) } ?: this

  /**
   * Reports whether the backend marked this configurable as a top-component provider. That decides
   * whether a top panel exists and whether top components are requested.
   */
  override fun isAvailable(): Boolean = configurableInfo.isTopComponentProvider

  /**
   * Stores the editor's controller, tries to link it and returns the top panel.
   */
  override fun getCenterComponent(controller: Configurable.TopComponentController): Component {
    localTopComponentController = controller
    tryToLinkRemoteTopComponentController()
    return myTopComponentPanel.value ?: throw IllegalStateException()
  }

  /**
   * Does nothing until both the local controller and the remote model exist, and does nothing
   * again once linked. After that it forwards the remote left component, progress and project
   * visibility to the local controller.
   */
  private fun tryToLinkRemoteTopComponentController() {
    val controller = localTopComponentController ?: return
    val model = remoteTopComponentControllerModel ?: return

    if (isRemoteTopComponentControllerLinked) return
    isRemoteTopComponentControllerLinked = true

    model.topLeftComponent.advise(getMySwingComponentLifetime()) { viewModel ->
      controller.setLeftComponent(viewModel?.let { getView(it, getMySwingComponentLifetime()) })
    }
    model.showProgress.advise(getMySwingComponentLifetime()) { value ->
      controller.showProgress(value)
    }
    model.showProject.advise(getMySwingComponentLifetime()) { value ->
      controller.showProject(value)
    }
  }

  /** Dispose content component (stored inside JBLoadingPanel) if it is possible.
   * */
  private fun disposeContentComponentIfPossible() {
    // The view is kept while the cache still holds it or while the panel is shown.
    myLoadingPanelContent ?: return
    if (directTransferComponentsCache.contains(myLoadingPanelContent!!)) return
    if (isLoadingPanelVisible) return

    LOG.trace(decryptString(-728003755, 728006121, 62396556880190L.toInt()) + getId())
    myLoadingPanel?.removeLoadedContent()
    myLoadingPanelContent = null

    val contentComponent = myConfigurableModel?.contentComponent ?: return
    // Clearing the model's content component lets the next requestContent build a fresh one.
    contentComponent.set(null)
  }

  private fun disposeTopComponentIfPossible() {
    myTopComponent ?: return
    if (directTransferComponentsCache.contains(myTopComponent!!)) return
    // The view is kept while it is still cached or while the top panel is shown.
    if (isTopComponentPanelVisible) return

    LOG.trace(decryptString(-1203172813, 1203143633, 1798388131929L.toInt()) + getId())
    myTopComponent?.let {
      myTopComponentPanel.value?.remove(it)
    }
    myTopComponent = null

    val topComponentModel = myConfigurableModel?.topComponentModel
    // Clearing the model's top component lets the next requestTopComponent request a fresh one.
    topComponentModel?.set(null)

    // A new top component brings a new controller model, so linking must be allowed to run again.
    isRemoteTopComponentControllerLinked = false
  }

  override fun getWeight(): Int = configurableInfo.weight

  /**
   * A configurable counts as project level when the backend sent a project id.
   */
  override fun isProjectLevel(): Boolean {
    return configurableInfo.projectId != null
  }

  /**
   * Turns the backend project id into a local Project. Without an id this returns null.
   */
  override fun getProject(): Project? {
    return configurableInfo.projectId?.toProject()
  }

  // from ConfigurableMarkerProvider interface
  private var markerText: String? = null

  /**
   * The marker text is stored only locally.
   */
  override fun getMarkerText(): String? = markerText

  override fun setMarkerText(text: String?) {
    markerText = text
  }

  // from ClassCastChecker
  override fun <T : Any?> tryToCast(type: Class<T>): Boolean {
    return configurableInfo.className == type.name
  }
}
