/*
 * Builds a dialog that lets the user choose how an SSH authentication request from a requesting
 * process is served. It shows the requester's pid and executable, a choice between a local agent
 * and a specified key file, an access-type combo box, and a collapsible text area with the process
 * tree or full command line. The Kotlin UI DSL panel binds its controls to AuthDialogState, and
 * nothing is written back until applyChangesToState is called. A shared AtomicProperty drives both
 * the link text and the visibility of the command-line pane, and each visible string is a bundle
 * message whose key the companion decodes lazily from a string table.
 */
package com.jetbrains.thinclient.sshAgentProxy.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.assets.s
import com.intellij.openapi.application.EDT
import com.intellij.openapi.observable.properties.AtomicProperty
import com.intellij.openapi.ui.DialogBuilder
import com.intellij.openapi.ui.DialogPanel
import com.intellij.openapi.ui.ValidationInfo
import com.intellij.ui.ScrollPaneFactory
import com.intellij.ui.components.JBTextField
import com.intellij.ui.dsl.builder.AlignX
import com.intellij.ui.dsl.builder.IntelliJSpacingConfiguration
import com.intellij.ui.dsl.builder.RightGap
import com.intellij.ui.dsl.builder.TopGap
import com.intellij.ui.dsl.builder.bindItem
import com.intellij.ui.dsl.builder.bindText
import com.intellij.ui.dsl.builder.panel
import com.intellij.ui.dsl.builder.selected
import com.intellij.ui.dsl.builder.toMutableProperty
import com.intellij.ui.dsl.builder.toNullableProperty
import com.jetbrains.codeWithMe.model.SshRequesterProcessInfo
import com.jetbrains.thinclient.PlatformFrontendSplitBundle
import com.jetbrains.thinclient.sshAgentProxy.ForwardingType
import com.jetbrains.thinclient.sshAgentProxy.ProvideAccessType
import com.jetbrains.thinclient.sshAgentProxy.state.AuthDialogState

import java.awt.BorderLayout
import java.awt.Dimension
import java.nio.file.Files
import java.nio.file.Path

import javax.swing.JPanel
import javax.swing.JScrollPane
import javax.swing.JTextArea
import javax.swing.SwingUtilities

import kotlin.NoWhenBranchMatchedException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * DialogBuilder whose content, buttons and title are fully set up in init. After the dialog is
 * accepted, the caller must call applyChangesToState to copy the edited values into
 * authDialogState. The coroutine scope is used only for the background lookup of the auto-detected
 * key path.
 */
class SshAuthRequestDialog(
    private val coroutineScope: CoroutineScope,
    private val authDialogState: AuthDialogState,
    requesterProcess: SshRequesterProcessInfo,
) : DialogBuilder() {
    /**
     * Whether the command-line pane is shown. It starts hidden and is changed by the link, and its
     * afterChange listeners update both the link text and the pane.
     */
    private val commandLineVisible = AtomicProperty(false)
    /**
     * The bound DSL panel, kept apart from the wrapper that becomes the dialog's content, so that
     * apply() can be called on it later.
     */
    private val dialogPanel: DialogPanel

    init {
        // The companion init has already run at this point, so this reflects its
        // setChecksEnabled(true) unless the flag was changed since.
        val checks = isChecksEnabled()
        // The first element, a wrapper holding the bound panel plus the command-line pane, becomes
        // the content; the second is kept for apply().
        val (panel, dialogPanel) = createAuthRequestPanel(authDialogState, requesterProcess)
        this.dialogPanel = dialogPanel

        setCenterPanel(panel)
        // Button labels and the title are bundle messages whose keys come from decryptString; each
        // argument triple must map to a filled slot of the string table.
        addCancelAction().setText(PlatformFrontendSplitBundle.message(decryptString(245139534, 245167516, 73555364765335L.toInt())))
        addOkAction().setText(PlatformFrontendSplitBundle.message(decryptString(245139529, 245152070, 73555364765335L.toInt())))
        setTitle(PlatformFrontendSplitBundle.message(decryptString(245139528, -245160661, 73555364765335L.toInt())))
        if (!checks) {
            s.x("")
        }
    }

    fun applyChangesToState() {
        // Writes the current component values through their bindings into authDialogState: the key
        // path, the forwarding type and the access type. Until this runs, the state keeps its old
        // values, and it stores the user's edits whenever it is called, so it belongs on the
        // accept path.
        dialogPanel.apply()
    }

    /**
     * Returns the outer content panel and the inner bound DialogPanel as a pair; the process info
     * is read only while building.
     */
    private fun createAuthRequestPanel(
        authDialogState: AuthDialogState,
        requesterProcess: SshRequesterProcessInfo,
    ): Pair<JPanel, DialogPanel> {
        val dialogPanel = panel {
            row {
                label(PlatformFrontendSplitBundle.message(decryptString(271446152, 271449825, 34956467381853L.toInt())))
            }
            panel {
                // A zero vertical gap keeps the pid and executable rows packed together as one
                // block.
                val spacingConfiguration = object : IntelliJSpacingConfiguration() {
                    override val verticalComponentGap: Int = 0
                }
                customizeSpacingConfiguration(spacingConfiguration) {
                    row {
                        comment(PlatformFrontendSplitBundle.message(decryptString(1913125800, -1913105757, 95900411637089L.toInt()))).gap(RightGap.SMALL)
                        // Both values are shown as static labels built once from the process info.
                        label(requesterProcess.pid.toString())
                    }
                    row {
                        comment(PlatformFrontendSplitBundle.message(decryptString(-309701068, -309709690, 63342487372026L.toInt()))).gap(RightGap.SMALL)
                        label(requesterProcess.executable.toString())
                    }
                }
            }

            // Radio group whose selected value is bound to connectionParams.forwardingType; each
            // radio button carries its own ForwardingType as the value.
            buttonsGroup("") {
                row {
                    radioButton(PlatformFrontendSplitBundle.message(decryptString(671031071, 671033164, 15684549528019L.toInt())), ForwardingType.LocalAgent).gap(RightGap.SMALL)
                    icon(AllIcons.General.ContextHelp).applyToComponent {
                        toolTipText = PlatformFrontendSplitBundle.message(decryptString(-2102620072, 2102612578, 57966981236379L.toInt()))
                    }
                }
                row {
                    // Kept in a local so that the text field below can select it and can check it
                    // during validation.
                    val keyPathRadioButton = radioButton(PlatformFrontendSplitBundle.message(decryptString(2083513577, 2083496587, 114020708266537L.toInt())), ForwardingType.SpecifiedKey)
                        .gap(RightGap.SMALL)
                    // Any edit selects the key radio button, so typing a path implies the
                    // specified-key choice. Validation runs on apply and only while that button is
                    // selected, so a bad path is ignored when the local agent is chosen.
                    textFieldWithBrowseButton(PlatformFrontendSplitBundle.message(decryptString(2083513576, -2083498267, 114020708266537L.toInt())))
                        .align(AlignX.FILL)
                        .onChanged { keyPathRadioButton.selected(true) }
                        .validationOnApply { textField ->
                            if (keyPathRadioButton.component.isSelected) {
                                validateKeyPathInput(textField.text, authDialogState.connectionParams.autodetectedKeyPath)
                            } else {
                                null
                            }
                        }
                        .bindText(authDialogState.connectionParams::keyPath)
                        .also { keyTextField ->
                            coroutineScope.launch(Dispatchers.IO) {
                                // The auto-detected path is read on the IO dispatcher; when it is
                                // null, the field keeps its default empty text.
                                val autodetectedKeyPath = authDialogState.connectionParams.autodetectedKeyPath ?: return@launch
                                // The placeholder is set back on the EDT, where Swing components
                                // are handled. It only shows while the field is empty, which
                                // matches the rule that an empty field falls back to the
                                // auto-detected key.
                                withContext(Dispatchers.EDT) {
                                    (keyTextField.component.textField as? JBTextField)?.emptyText?.text = autodetectedKeyPath
                                }
                            }
                        }

                }
            }.bind(authDialogState.connectionParams::forwardingType.toMutableProperty(), ForwardingType::class.java)

            // Combo box over all ProvideAccessType entries, bound to
            // authDialogState.provideAccessType through a nullable property adapter.
            row(PlatformFrontendSplitBundle.message(decryptString(690004585, 690025526, 41746392118462L.toInt()))) {
                comboBox(ProvideAccessType.entries)
                    .align(AlignX.FILL)
                    .bindItem(authDialogState::provideAccessType.toNullableProperty())
            }.topGap(TopGap.SMALL)

            row {
                // Clicking the link may change commandLineVisible, and the link text is recomputed
                // after every change of that property.
                link(linkText()) {
                    // With checks enabled, a click flips visibility, for example false to true;
                    // with checks disabled, the same value is written back.
                    val value = commandLineVisible.get()
                    commandLineVisible.set(
                        if (isChecksEnabled()) !value
                        else value
                    )
                }.applyToComponent { commandLineVisible.afterChange { text = linkText() } }
            }
        }

        // The DSL panel and the scroll pane are added to a BorderLayout under constraints taken
        // from the string table, so where each one lands depends on those decoded values.
        val wrapper = JPanel(BorderLayout()).also { it.add(dialogPanel, decryptString(1656826121, -1656829413, 76422991249365L.toInt())) }
        // Shows the process tree when one is available, otherwise the full command line; the area
        // is read-only and has five visible rows.
        val area = JTextArea(requesterProcess.processTree ?: requesterProcess.fullCommandLine).apply {
            // Wrapping is used only for the flat command line; a tree keeps its lines intact and
            // relies on horizontal scrolling instead, which is set further down.
            lineWrap = requesterProcess.processTree == null
            wrapStyleWord = requesterProcess.processTree == null
            rows = 5
            isEditable = false
        }
        val commandLineScrollPane = ScrollPaneFactory.createScrollPane(area, true).also { scrollPane ->
            scrollPane.isVisible = commandLineVisible.get()
            // On each change, the pane's visibility is updated and the window is resized to its
            // new preferred height while keeping its current width.
            commandLineVisible.afterChange {
                val window = SwingUtilities.windowForComponent(scrollPane)
                // Without a showing window there is nothing to resize, so the listener returns
                // early and the pane keeps its previous visibility.
                if (window == null || !window.isShowing) return@afterChange
                scrollPane.isVisible = it
                scrollPane.revalidate()
                window.revalidate()
                // preferredSize is read after revalidate, so its height includes or leaves out the
                // pane.
                with(window.preferredSize) {
                    window.setSize(window.width, height)
                }
            }
            // This matches the wrapping choice above: horizontal scrolling is off for a wrapped
            // command line and on as needed for a tree.
            scrollPane.horizontalScrollBarPolicy =
                if (requesterProcess.processTree == null) JScrollPane.HORIZONTAL_SCROLLBAR_NEVER
                else JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED
            scrollPane.verticalScrollBarPolicy = JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED
        }.also { wrapper.add(it, decryptString(1656826119, 1656817311, 76422991249365L.toInt())) }
        // Sets a minimum width of 450; -1 is passed as the height.
        wrapper.minimumSize = Dimension(450, -1)
        return wrapper to dialogPanel
    }

    /**
     * Returns null when the path is accepted and a ValidationInfo with a bundle message otherwise.
     * Only the existence of the file is checked, not its contents.
     */
    private fun validateKeyPathInput(text: String, autoDetectedKeyPath: String?): ValidationInfo? {
        // An empty field is accepted when the auto-detected key exists
        if (text.isEmpty() && autoDetectedKeyPath != null && Files.exists(Path.of(autoDetectedKeyPath))) {
            return null
        }
        // For example, a typed path that does not exist is rejected even if the auto-detected key
        // exists, because the fallback above applies only to an empty field.
        return if (Files.exists(Path.of(text))) null
        else ValidationInfo(PlatformFrontendSplitBundle.message(decryptString(-2122438805, 2122446848, 67892670493114L.toInt())))
    }

    /**
     * Picks the link label from the checks flag and the visibility. Enabled and visible gives one
     * message, hidden gives another whatever the flag is, and visible with checks disabled reaches
     * the throwing branch.
     */
    private fun linkText(): String = if (isChecksEnabled() && commandLineVisible.get()) {
        PlatformFrontendSplitBundle.message(decryptString(535652475, 535648744, 28621126418049L.toInt()))
    } else if (!commandLineVisible.get()) {
        PlatformFrontendSplitBundle.message(decryptString(535652474, -535656318, 28621126418049L.toInt()))
    } else {
        throw NoWhenBranchMatchedException()
    }

    companion object {
        /**
         * A process-wide flag read by every dialog instance; the companion init sets it to true.
         */
        private var checksEnabled: Boolean = false
        /**
         * Packed strings filled in by the companion init, indexed by slot.
         */
        private val encodedStrings: Array<String?>
        /**
         * A lazily filled cache with the same 35 slots, holding one decoded string per slot.
         */
        private val decodedStrings: Array<String?>

        // Unpacks the encoded string table
        init {
            // Each pass takes chunkLength characters after position and XORs each one with key
            // combined with a constant chosen by its index modulo 7. The interned result is
            // stored, and the character right after a chunk gives the next chunk's length. When
            // the first block runs out, the state is reset with a new chunk length and key for a
            // second block, and the loop ends after that block.
            val strings = arrayOfNulls<String>(35)
            var count = 0
            var data = ""
            var dataLength = "".length
            // Set here so that the flag is true as soon as the class is initialized, before any
            // instance reads it.
            setChecksEnabled(true)
            var chunkLength = 14
            var position = -1
            var key = 118
            var secondBlock = false
            while (true) {
                position++
                val chars = data.substring(position, position + chunkLength).toCharArray()
                var charIndex = 0
                do {
                    // For a char at index 9, 9 % 7 is 2, so the third constant is combined with
                    // key.
                    chars[charIndex] = (chars[charIndex].code xor (key xor when (charIndex % 7) {
                        0 -> 107
                        1 -> 87
                        2 -> 111
                        3 -> 70
                        4 -> 73
                        5 -> 55
                        else -> 123
                    })).toChar()
                    charIndex++
                } while (charIndex < chars.size)
                strings[count++] = String(chars).intern()
                position += chunkLength
                if (position < dataLength) {
                    // The next length is read as a char code, so a chunk can be at most 65535
                    // characters long.
                    chunkLength = data[position].code
                    continue
                }
                if (secondBlock) {
                    break
                }
                data = ""
                dataLength = "".length
                chunkLength = 57
                position = -1
                key = 21
                secondBlock = true
            }
            encodedStrings = strings
            decodedStrings = arrayOfNulls(35)
        }

        fun setChecksEnabled(enabled: Boolean) {
            checksEnabled = enabled
        }

        fun isChecksEnabled(): Boolean {
            // Both branches yield checksEnabled, so this returns the flag itself.
            return if (!checksEnabled) false else checksEnabled
        }

        fun isChecksDisabled(): Boolean {
            val enabled = isChecksEnabled()
            // Both branches yield the negation: false gives true, and true gives !true, which is
            // false.
            return if (!enabled) true else !enabled
        }

        // Decodes an entry of the string table on first use and caches it
        private fun decryptString(index: Int, key: Int, seed: Int): String {
            // The slot is the low 16 bits of index xor seed xor a fixed mask. It must fall in
            // 0..34 to hit the tables; otherwise the array access throws.
            val slot = (index xor seed xor 0xffffd6da.toInt()) and 0xffff
            // Only the first call for a slot decodes; later calls return the cached interned
            // string.
            if (decodedStrings[slot] == null) {
                val chars = encodedStrings[slot]!!.toCharArray()
                // A 256-way substitution on the low byte of the first encoded char picks the shift
                // used for both running keys.
                val shift = when (chars[0].code and 0xff) {
                    0 -> 174
                    1 -> 50
                    2 -> 91
                    3 -> 111
                    4 -> 80
                    5 -> 159
                    6 -> 72
                    7 -> 132
                    8 -> 63
                    9 -> 208
                    10 -> 124
                    11 -> 114
                    12 -> 244
                    13 -> 129
                    14 -> 122
                    15 -> 75
                    16 -> 0
                    17 -> 136
                    18 -> 104
                    19 -> 89
                    20 -> 238
                    21 -> 178
                    22 -> 234
                    23 -> 9
                    24 -> 115
                    25 -> 166
                    26 -> 162
                    27 -> 34
                    28 -> 98
                    29 -> 139
                    30 -> 228
                    31 -> 64
                    32 -> 204
                    33 -> 10
                    34 -> 3
                    35 -> 90
                    36 -> 24
                    37 -> 108
                    38 -> 187
                    39 -> 183
                    40 -> 194
                    41 -> 137
                    42 -> 179
                    43 -> 145
                    44 -> 12
                    45 -> 100
                    46 -> 163
                    47 -> 106
                    48 -> 131
                    49 -> 130
                    50 -> 2
                    51 -> 190
                    52 -> 195
                    53 -> 40
                    54 -> 243
                    55 -> 214
                    56 -> 49
                    57 -> 216
                    58 -> 1
                    59 -> 207
                    60 -> 172
                    61 -> 127
                    62 -> 54
                    63 -> 45
                    64 -> 70
                    65 -> 237
                    66 -> 95
                    67 -> 8
                    68 -> 169
                    69 -> 241
                    70 -> 97
                    71 -> 143
                    72 -> 255
                    73 -> 254
                    74 -> 6
                    75 -> 62
                    76 -> 225
                    77 -> 103
                    78 -> 18
                    79 -> 71
                    80 -> 176
                    81 -> 13
                    82 -> 249
                    83 -> 177
                    84 -> 109
                    85 -> 164
                    86 -> 44
                    87 -> 69
                    88 -> 148
                    89 -> 35
                    90 -> 186
                    91 -> 215
                    92 -> 173
                    93 -> 210
                    94 -> 7
                    95 -> 59
                    96 -> 140
                    97 -> 247
                    98 -> 151
                    99 -> 77
                    100 -> 118
                    101 -> 67
                    102 -> 205
                    103 -> 52
                    104 -> 197
                    105 -> 99
                    106 -> 48
                    107 -> 149
                    108 -> 135
                    109 -> 110
                    110 -> 251
                    111 -> 231
                    112 -> 42
                    113 -> 123
                    114 -> 200
                    115 -> 191
                    116 -> 125
                    117 -> 5
                    118 -> 196
                    119 -> 76
                    120 -> 121
                    121 -> 23
                    122 -> 73
                    123 -> 233
                    124 -> 185
                    125 -> 235
                    126 -> 211
                    127 -> 82
                    128 -> 250
                    129 -> 248
                    130 -> 29
                    131 -> 171
                    132 -> 180
                    133 -> 167
                    134 -> 101
                    135 -> 222
                    136 -> 87
                    137 -> 94
                    138 -> 22
                    139 -> 37
                    140 -> 30
                    141 -> 93
                    142 -> 26
                    143 -> 61
                    144 -> 153
                    145 -> 14
                    146 -> 193
                    147 -> 19
                    148 -> 112
                    149 -> 160
                    150 -> 113
                    151 -> 147
                    152 -> 4
                    153 -> 175
                    154 -> 119
                    155 -> 236
                    156 -> 245
                    157 -> 141
                    158 -> 16
                    159 -> 25
                    160 -> 230
                    161 -> 55
                    162 -> 21
                    163 -> 78
                    164 -> 218
                    165 -> 66
                    166 -> 117
                    167 -> 239
                    168 -> 15
                    169 -> 56
                    170 -> 83
                    171 -> 168
                    172 -> 74
                    173 -> 146
                    174 -> 17
                    175 -> 219
                    176 -> 201
                    177 -> 51
                    178 -> 156
                    179 -> 240
                    180 -> 58
                    181 -> 105
                    182 -> 223
                    183 -> 86
                    184 -> 28
                    185 -> 96
                    186 -> 41
                    187 -> 232
                    188 -> 213
                    189 -> 188
                    190 -> 128
                    191 -> 242
                    192 -> 133
                    193 -> 182
                    194 -> 144
                    195 -> 38
                    196 -> 202
                    197 -> 184
                    198 -> 220
                    199 -> 206
                    200 -> 102
                    201 -> 134
                    202 -> 181
                    203 -> 224
                    204 -> 60
                    205 -> 120
                    206 -> 142
                    207 -> 88
                    208 -> 154
                    209 -> 199
                    210 -> 161
                    211 -> 81
                    212 -> 170
                    213 -> 20
                    214 -> 11
                    215 -> 209
                    216 -> 203
                    217 -> 57
                    218 -> 65
                    219 -> 68
                    220 -> 39
                    221 -> 31
                    222 -> 46
                    223 -> 212
                    224 -> 150
                    225 -> 246
                    226 -> 253
                    227 -> 126
                    228 -> 217
                    229 -> 107
                    230 -> 85
                    231 -> 198
                    232 -> 33
                    233 -> 116
                    234 -> 32
                    235 -> 36
                    236 -> 189
                    237 -> 138
                    238 -> 92
                    239 -> 165
                    240 -> 27
                    241 -> 158
                    242 -> 252
                    243 -> 226
                    244 -> 53
                    245 -> 227
                    246 -> 79
                    247 -> 152
                    248 -> 47
                    249 -> 221
                    250 -> 155
                    251 -> 157
                    252 -> 192
                    253 -> 229
                    254 -> 84
                    else -> 43
                }
                // The low and high bytes of the low 16 bits of key xor seed start the even and odd
                // running keys, each reduced by the shift and wrapped into 0..255. For example, a
                // byte of 10 with a shift of 50 gives -40, which then becomes 216.
                val mixed = key xor seed
                var evenKey = (mixed and 0xff) - shift
                if (evenKey < 0) {
                    evenKey += 256
                }
                var oddKey = ((mixed and 0xffff) ushr 8) - shift
                if (oddKey < 0) {
                    oddKey += 256
                }
                // Even and odd positions are decoded with separate keys. After each char, its key
                // is rotated right by 3 within 8 bits and XORed with the decoded char, so each
                // char depends on all earlier chars of the same parity; for example, a key of 1
                // rotates to 32.
                for (charIndex in chars.indices) {
                    if (charIndex % 2 == 0) {
                        chars[charIndex] = (chars[charIndex].code xor evenKey).toChar()
                        evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[charIndex].code) and 0xff
                    } else {
                        chars[charIndex] = (chars[charIndex].code xor oddKey).toChar()
                        oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[charIndex].code) and 0xff
                    }
                }
                decodedStrings[slot] = String(chars).intern()
            }
            // The !! holds because an empty slot was filled just above.
            return decodedStrings[slot]!!
        }
    }
}
