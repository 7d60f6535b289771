/*
 * Builds a toolbar-style panel that shows an icon, a status label and a host text, keeps them in
 * step with an action's Presentation, and runs the action when a left click is released over it.
 * Mouse events set two flags, rollover and mouse-down. getPopState derives a state from those
 * flags, and that state picks the background color and decides whether the new-UI painter draws
 * anything. A property listener registered in init mirrors presentation changes into the labels
 * for as long as the presentation holds it. Property names and a color key come from lookupString,
 * which decodes entries of a companion table on first use and caches them.
 */
package com.jetbrains.thinclient.unattendedHost.controlCenter.ui

import com.intellij.icons.AllIcons
import com.intellij.ide.DataManager
import com.intellij.ide.HelpTooltip
import com.intellij.ide.ui.UISettings
import com.intellij.internal.statistic.collectors.fus.ui.persistence.ToolbarClicksCollector
import com.intellij.openapi.actionSystem.ActionButtonComponent
import com.intellij.openapi.actionSystem.ActionToolbar
import com.intellij.openapi.actionSystem.ActionUiKind
import com.intellij.openapi.actionSystem.AnAction
import com.intellij.openapi.actionSystem.AnActionEvent
import com.intellij.openapi.actionSystem.Presentation
import com.intellij.openapi.actionSystem.ex.ActionButtonLook
import com.intellij.openapi.actionSystem.ex.ActionManagerEx
import com.intellij.openapi.wm.impl.customFrameDecorations.header.toolbar.getHeaderBackgroundColor
import com.intellij.ui.ExperimentalUI
import com.intellij.ui.JBColor
import com.intellij.util.ui.JBUI
import com.intellij.util.ui.accessibility.ScreenReader
import com.jetbrains.thinclient.unattendedHost.controlCenter.StatusLabelUpdate
import com.jetbrains.thinclient.unattendedHost.controlCenter.UnattendedHostMenuLabelAction

import java.awt.AWTEvent
import java.awt.Color
import java.awt.Dimension
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.RenderingHints
import java.awt.event.MouseEvent
import java.awt.geom.RoundRectangle2D

import javax.swing.BorderFactory
import javax.swing.BoxLayout
import javax.swing.Icon
import javax.swing.JPanel

/**
 * The three constructor values are reused on every click: `action` is performed, `place` is put
 * into each event and gates fixHoveringOnMainToolbar, and `presentation` both seeds the labels and
 * goes into each AnActionEvent.
 */
internal class HostLabelDropdown(
    private val action: AnAction,
    private val place: String,
    private val presentation: Presentation
) : JPanel(), ActionButtonComponent {
    private val iconLabel = IconLabel(this,  AllIcons.Debugger.Console)
    private val hostLabel = HostLabel(this)
    /**
     * The status label hands its own mouse events to this panel through fixHoveringOnMainToolbar,
     * so pointer activity over the status label can update this panel's rollover and click state.
     */
    private val statusLabel = object : StatusLabel() {
        override fun processMouseEvent(e: MouseEvent) {
            super.processMouseEvent(e)
            fixHoveringOnMainToolbar(e)
        }
    }
    /**
     * Used only on the old-UI path, for painting the background and in updateUI.
     */
    private val look = ActionButtonLook.SYSTEM_LOOK
    /**
     * Records whether hostLabel is currently a child. updateShowState compares against it so the
     * label is never added or removed twice, and backgroundColor returns null for hover states
     * while it is false.
     */
    private var _shouldShow = true
    internal val newUiBorders = JBUI.CurrentTheme.MainToolbar.Dropdown.borderInsets()

    /**
     * Has no storage of its own; it reads and writes hostLabel's text directly.
     */
    private var text: String
        get() = hostLabel.text
        set(v) { hostLabel.text = v }

    /**
     * The getter reads hostLabel's tooltip, while the setter installs the tooltip on this panel
     * through updateToolTipText.
     */
    private var tooltipText: String?
        get() = hostLabel.toolTipText
        set(value) {
            updateToolTipText(value)
        }

    init {
        layout = BoxLayout(this, BoxLayout.X_AXIS)
        isOpaque = false
        border = BorderFactory.createEmptyBorder()
        // The new UI replaces the empty border with a top-only inset of 3; the old UI keeps the
        // empty border.
        if(ExperimentalUI.isNewUI()) {
            border = JBUI.Borders.emptyTop(3)
        }

        background = JBColor.PanelBackground
        // The panel takes keyboard focus only while a screen reader is active, and focus is what
        // lets getPopState return SELECTED.
        isFocusable = ScreenReader.isActive()
        // Without this mask, processMouseEvent would not receive mouse events unless a mouse
        // listener were registered.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK)

        // If the presentation has no text, hostLabel keeps whatever text it started with.
        if (presentation.text != null) {
            text = presentation.text
        }
        iconLabel.icon = presentation.icon


        // Applies any status already stored on the presentation, destructured into status and
        // reason, before the listener can report changes.
        presentation.getClientProperty(UnattendedHostMenuLabelAction.STATUS_KEY)?.let { (status, reason) ->
            statusLabel.updateStatus(status, reason)
        }

        // Most branches return early when the new value has the wrong type, leaving the label
        // unchanged; the tooltip branch instead passes null through.
        presentation.addPropertyChangeListener { e ->
            val seed = 93465086083959L.toInt()
            when(e.propertyName) {
                lookupString(-1992212076, 1992201697, seed) -> {
                    text = e.newValue as? String ?: return@addPropertyChangeListener
                }
                lookupString(-1992212075, 1992196285, seed) -> {
                    // A null or non-String value becomes null here, which removes the tooltip in
                    // updateToolTipText.
                    tooltipText = e.newValue as? String
                }
                lookupString(-1992212074, 1992208408, seed) ->  {
                    iconLabel.icon = e.newValue as? Icon ?: return@addPropertyChangeListener
                }

                // The property name arrives as a String, so the key is matched through its
                // toString form.
                UnattendedHostMenuLabelAction.STATUS_KEY.toString() -> {
                    val update: StatusLabelUpdate = e.newValue as? StatusLabelUpdate ?: return@addPropertyChangeListener
                    val (status, reason) = update
                    statusLabel.updateStatus(status, reason)
                }

            }
        }

        // At construction there is no rollover and normally no focus, so getPopState gives POPPED
        // and this takes the named color, falling back to the foreground color.
        background = backgroundColor

        // Children are laid out left to right as icon, status, host. updateShowState re-adds
        // hostLabel at the end, so this order survives hiding and showing.
        add(iconLabel)
        add(statusLabel)

        add(hostLabel)
    }

    // mouse events of a child label are handled by this component as well when it is placed in one specific toolbar place
    internal fun fixHoveringOnMainToolbar(e: MouseEvent) {
        // Forwards the child's event only when `place` equals the decoded place string; in any
        // other place the call does nothing.
        if (place != lookupString(1602410299, -1602405023, 6100455970258L.toInt())) return

        processMouseEvent(e)
    }

    /**
     * Can be called repeatedly with the same value: the label is added or removed only on a real
     * change, then the flag is stored.
     */
    fun updateShowState(shouldShow: Boolean) {
        if(shouldShow) {
            if(!_shouldShow) this.add(hostLabel)
        } else {
            if(_shouldShow) this.remove(hostLabel)
        }
        _shouldShow = shouldShow
    }

    /**
     * super.paintComponent is not called, so the only background drawn is the one painted here.
     */
    override fun paintComponent(g: Graphics) {
        if (ExperimentalUI.isNewUI()) {
            paintBackgroundNewUi(g)
        } else {
            look.paintBackground(g, this)
        }
    }

    private fun paintBackgroundNewUi(g: Graphics) {
        // POPPED is the idle state, and in it nothing is painted.
        if (getPopState() == POPPED) {
            return
        }

        val bounds = Rectangle(size)
        // The property is read once into a local so that the null check and the fill use the same
        // color.
        val backgroundColor = backgroundColor
        if (backgroundColor != null) { // button is hovered or selected
            // A copy of the Graphics is used so the hints and color set here do not leak to later
            // painting; it is disposed in finally even if filling throws.
            val g2d = g.create() as Graphics2D
            try {
                g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
                g2d.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE)
                // One theme value serves as both the horizontal and the vertical arc of the
                // rounded rectangle.
                val arc = JBUI.CurrentTheme.MainToolbar.Button.hoverArc().float
                g2d.color = backgroundColor
                g2d.fill(
                    RoundRectangle2D.Float(
                        bounds.x.toFloat(), bounds.y.toFloat(),
                        bounds.width.toFloat(), bounds.height.toFloat(),
                        arc, arc
                    )
                )
            } finally {
                g2d.dispose()
            }
        }
    }

    override fun updateUI() {
        // In the new UI, the standard Swing UI delegate reset runs here instead of the look's.
        if (ExperimentalUI.isNewUI()) {
            super.updateUI()
        } else {
            // called from the JPanel constructor before look is initialized
            look?.updateUI()
        }
    }

    /**
     * With IDE help tooltips disabled, a plain Swing tooltip is set. Otherwise any existing
     * HelpTooltip is disposed first so repeated calls do not stack, and a null or empty
     * description leaves no tooltip at all.
     */
    private fun updateToolTipText(description: String?) {
        if (!UISettings.isIdeHelpTooltipEnabled()) {
            toolTipText = description
        }
        else {
            HelpTooltip.dispose(this)

            if (!description.isNullOrEmpty()) {
                HelpTooltip()
                    .setDescription(description)
                    .installOn(this)
            }
        }
    }

    /**
     * Returns true for any press with meta held or any button other than the left one. For
     * example, a right click (BUTTON3) is skipped, and so is a left click with meta down.
     */
    private fun checkSkipPressForEvent(e: MouseEvent): Boolean {
        return if (e.isMetaDown) {
            true
        } else {
            e.button != MouseEvent.BUTTON1
        }
    }

    /**
     * Performs the `action` if this component is enabled.
     */
    private fun performAction(e: MouseEvent) {
        // The event is built before the enabled check, so a disabled panel creates an event but
        // runs nothing.
        val dataContext = DataManager.getInstance().getDataContext(this)
        val event = AnActionEvent.createEvent(dataContext, presentation, place, ActionUiKind.TOOLBAR, e)
        if (isEnabled) {
            // The action manager wraps actionPerformed with its action callbacks; the result's
            // isPerformed flag gates both the click recording and the toolbar refresh.
            val result = (event.actionManager as ActionManagerEx)
                .performWithActionCallbacks(action, event) { actionPerformed(event) }

            if (result.isPerformed) {
                if (event.inputEvent is MouseEvent) {
                    ToolbarClicksCollector.record(action, place, e, event.dataContext)
                }
                // Asks the enclosing toolbar, if one is found, to refresh its actions, so
                // presentation changes made by the action appear.
                ActionToolbar.findToolbarBy(this)?.updateActionsAsync()
            }
        }
    }

    private fun actionPerformed(event: AnActionEvent) {
        // Hides the help tooltip before the action runs, so it does not stay over any popup the
        // action opens.
        HelpTooltip.hide(this)
        @Suppress("DEPRECATION")
        action.actionPerformed(event)
    }

    override fun processMouseEvent(e: MouseEvent) {
        // The superclass dispatches to listeners first; any of them can consume the event and stop
        // the handling below.
        super.processMouseEvent(e)

        // consumed events are ignored
        if (e.isConsumed) {
            return
        }

        val skipPress = checkSkipPressForEvent(e)
        when (e.id) {
            // A press counts only for a left, non-meta button on an enabled panel; only then is
            // myMouseDown set.
            MouseEvent.MOUSE_PRESSED -> {
                if (skipPress) {
                    return
                }
                if (!isEnabled) {
                    return
                }
                myMouseDown = true
                repaint()
            }

            MouseEvent.MOUSE_RELEASED -> {
                if (skipPress) {
                    return
                }
                if (!isEnabled) {
                    return
                }
                myMouseDown = false
                // The action fires on release only while the pointer is still over the panel.
                // Press, drag off (MOUSE_EXITED clears myRollover), release: no action runs, but
                // the pressed flag is still cleared.
                if (myRollover) {
                    performAction(e)
                }
                repaint()
            }
            // Enter and exit update rollover for any button and even while disabled, so hover
            // tracking stays correct.
            MouseEvent.MOUSE_ENTERED -> {
                myRollover = true
                repaint()
            }
            MouseEvent.MOUSE_EXITED -> {
                myRollover = false
                repaint()
            }
        }
    }

    /**
     * Keeps the preferred width of the laid-out children and takes the default toolbar button
     * height.
     */
    override fun getPreferredSize(): Dimension {
        // keeps the preferred width and uses the default toolbar button height
        return Dimension(super.getPreferredSize().width, ActionToolbar.DEFAULT_MINIMUM_BUTTON_SIZE.height)
    }

    /**
     * Set by processMouseEvent and read only through getPopState, which turns them into the
     * painted state.
     */
    private var myRollover = false
    private var myMouseDown = false

    /**
     * Checks in priority order: pressed, hovered, focused, idle. Rollover, mouse down and enabled
     * gives PUSHED. Rollover while disabled falls through, so a focused panel gives SELECTED and
     * an unfocused one gives POPPED.
     */
    override fun getPopState(): Int {
        if (myRollover && myMouseDown && isEnabled) {
            return PUSHED
        }

        if (myRollover && isEnabled) {
            return DEFAULT
        }

        if (isFocusOwner) {
            return SELECTED
        }

        return POPPED
    }

    private val backgroundColor: Color?
        get() {
            return when (getPopState()) {
                // Pressed or hovered states take the header background for that state, or null
                // while the host label is hidden, in which case paintBackgroundNewUi fills
                // nothing. All other states use the named color with a foreground fallback.
                PUSHED, DEFAULT -> if(_shouldShow) this.getHeaderBackgroundColor(getPopState()) else null
                else -> JBColor.namedColor(lookupString(-141658818, 141661469, 54606072543194L.toInt()), JBColor.foreground())
            }
        }

    companion object {
        /**
         * These are the values returned by getPopState and compared in backgroundColor and
         * paintBackgroundNewUi.
         */
        private const val POPPED = 0
        private const val PUSHED = -1
        private const val SELECTED = 2
        private const val DEFAULT = 1

        // encoded string table, filled when the class is loaded
        private val encodedStrings: Array<String> = decodeStringTable()
        /**
         * Holds one cached result per index. An index from lookupString must fall below 15, or the
         * array access throws.
         */
        private val decodedStrings = arrayOfNulls<String>(15)

        /**
         * Appends the entries of two blocks in order, so an entry's index is its position counting
         * across both blocks.
         */
        private fun decodeStringTable(): Array<String> {
            val table = ArrayList<String>(15)
            decodeBlock("", 6, 104, table)
            decodeBlock("", 11, 4, table)
            return table.toTypedArray()
        }

        // each entry after the first is preceded by a char holding its length
        private fun decodeBlock(block: String, firstLength: Int, key: Int, out: MutableList<String>) {
            var length = firstLength
            var position = 0
            while (true) {
                val chars = block.substring(position, position + length).toCharArray()
                var i = 0
                do {
                    // `i` restarts at 0 for each entry, so the seven-value mask cycle begins anew
                    // at every entry.
                    chars[i] = (chars[i].code xor (key xor blockMask(i))).toChar()
                    i++
                } while (i < chars.size)
                out.add(String(chars).intern())
                position += length
                if (position >= block.length) {
                    return
                }
                // The length character is read and then skipped, so `position` points at the next
                // entry's first character.
                length = block[position].code
                position++
            }
        }

        /**
         * Returns one of seven masks, chosen by the character's position within its entry modulo
         * 7.
         */
        private fun blockMask(index: Int): Int = when (index % 7) {
            0 -> 101
            1 -> 110
            2 -> 24
            3 -> 103
            4 -> 45
            5 -> 64
            else -> 58
        }

        /**
         * The index is the low 16 bits of key XOR seed XOR 0x2ef, and a cached result is returned
         * at once. Otherwise two 8-bit keys come from the low and second bytes of salt XOR seed,
         * each reduced by an offset that depends on the first encoded character. Even and odd
         * positions are decoded with separate running keys.
         */
        private fun lookupString(key: Int, salt: Int, seed: Int): String {
            val index = (key xor seed xor 0x2ef) and 0xffff
            decodedStrings[index]?.let { return it }
            val chars = encodedStrings[index].toCharArray()
            // The offset depends only on the low byte of the first encoded character, before that
            // character itself is decoded.
            val offset = charOffset(chars[0].code and 0xff)
            val mixed = salt xor seed
            var evenKey = (mixed and 0xff) - offset
            // Wraps a negative difference into 0..255. For example, a low byte of 10 with an
            // offset of 20 gives -10, which becomes 246.
            if (evenKey < 0) {
                evenKey += 256
            }
            var oddKey = ((mixed and 0xffff) ushr 8) - offset
            if (oddKey < 0) {
                oddKey += 256
            }
            for (i in chars.indices) {
                if (i % 2 == 0) {
                    chars[i] = (chars[i].code xor evenKey).toChar()
                    // The running key is rotated right by 3 within 8 bits and then XORed with the
                    // decoded character, so each character depends on every earlier character of
                    // the same parity. For example, a key of 1 rotates to 0x20.
                    evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
                } else {
                    chars[i] = (chars[i].code xor oddKey).toChar()
                    oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
                }
            }
            val result = String(chars).intern()
            // Caching means each entry is decoded at most once per index, and later calls return
            // the same interned string.
            decodedStrings[index] = result
            return result
        }

        /**
         * Maps the low byte of the first encoded character to the offset subtracted from both
         * running keys. Values 0 to 254 are listed, and any other value gives 76.
         */
        private fun charOffset(value: Int): Int = when (value) {
            0 -> 162
            1 -> 147
            2 -> 163
            3 -> 155
            4 -> 152
            5 -> 125
            6 -> 7
            7 -> 1
            8 -> 101
            9 -> 169
            10 -> 3
            11 -> 215
            12 -> 194
            13 -> 143
            14 -> 145
            15 -> 183
            16 -> 21
            17 -> 150
            18 -> 52
            19 -> 12
            20 -> 114
            21 -> 15
            22 -> 235
            23 -> 4
            24 -> 85
            25 -> 158
            26 -> 123
            27 -> 243
            28 -> 24
            29 -> 174
            30 -> 0
            31 -> 14
            32 -> 233
            33 -> 36
            34 -> 59
            35 -> 161
            36 -> 226
            37 -> 171
            38 -> 91
            39 -> 5
            40 -> 67
            41 -> 173
            42 -> 72
            43 -> 159
            44 -> 232
            45 -> 241
            46 -> 126
            47 -> 193
            48 -> 191
            49 -> 230
            50 -> 6
            51 -> 176
            52 -> 200
            53 -> 192
            54 -> 246
            55 -> 71
            56 -> 57
            57 -> 205
            58 -> 45
            59 -> 209
            60 -> 10
            61 -> 231
            62 -> 41
            63 -> 69
            64 -> 199
            65 -> 61
            66 -> 144
            67 -> 60
            68 -> 137
            69 -> 22
            70 -> 122
            71 -> 206
            72 -> 34
            73 -> 138
            74 -> 55
            75 -> 17
            76 -> 236
            77 -> 77
            78 -> 113
            79 -> 97
            80 -> 109
            81 -> 225
            82 -> 40
            83 -> 131
            84 -> 211
            85 -> 156
            86 -> 203
            87 -> 74
            88 -> 178
            89 -> 11
            90 -> 105
            91 -> 186
            92 -> 75
            93 -> 133
            94 -> 139
            95 -> 197
            96 -> 180
            97 -> 198
            98 -> 165
            99 -> 244
            100 -> 27
            101 -> 154
            102 -> 121
            103 -> 103
            104 -> 210
            105 -> 250
            106 -> 35
            107 -> 204
            108 -> 175
            109 -> 177
            110 -> 184
            111 -> 46
            112 -> 135
            113 -> 208
            114 -> 87
            115 -> 148
            116 -> 30
            117 -> 249
            118 -> 102
            119 -> 92
            120 -> 157
            121 -> 108
            122 -> 207
            123 -> 141
            124 -> 167
            125 -> 127
            126 -> 117
            127 -> 237
            128 -> 44
            129 -> 229
            130 -> 227
            131 -> 172
            132 -> 181
            133 -> 220
            134 -> 140
            135 -> 255
            136 -> 99
            137 -> 195
            138 -> 219
            139 -> 53
            140 -> 78
            141 -> 110
            142 -> 68
            143 -> 190
            144 -> 136
            145 -> 82
            146 -> 26
            147 -> 224
            148 -> 234
            149 -> 196
            150 -> 151
            151 -> 86
            152 -> 216
            153 -> 120
            154 -> 32
            155 -> 129
            156 -> 64
            157 -> 39
            158 -> 146
            159 -> 38
            160 -> 253
            161 -> 238
            162 -> 90
            163 -> 48
            164 -> 115
            165 -> 164
            166 -> 168
            167 -> 56
            168 -> 130
            169 -> 54
            170 -> 239
            171 -> 83
            172 -> 254
            173 -> 201
            174 -> 242
            175 -> 13
            176 -> 182
            177 -> 29
            178 -> 2
            179 -> 98
            180 -> 166
            181 -> 118
            182 -> 47
            183 -> 62
            184 -> 94
            185 -> 240
            186 -> 33
            187 -> 19
            188 -> 88
            189 -> 37
            190 -> 84
            191 -> 221
            192 -> 9
            193 -> 25
            194 -> 218
            195 -> 73
            196 -> 189
            197 -> 252
            198 -> 223
            199 -> 228
            200 -> 51
            201 -> 80
            202 -> 20
            203 -> 153
            204 -> 65
            205 -> 50
            206 -> 116
            207 -> 100
            208 -> 128
            209 -> 31
            210 -> 251
            211 -> 188
            212 -> 214
            213 -> 245
            214 -> 49
            215 -> 16
            216 -> 124
            217 -> 93
            218 -> 18
            219 -> 149
            220 -> 42
            221 -> 160
            222 -> 43
            223 -> 95
            224 -> 222
            225 -> 187
            226 -> 170
            227 -> 104
            228 -> 23
            229 -> 179
            230 -> 107
            231 -> 70
            232 -> 134
            233 -> 63
            234 -> 112
            235 -> 8
            236 -> 212
            237 -> 81
            238 -> 106
            239 -> 213
            240 -> 79
            241 -> 132
            242 -> 28
            243 -> 66
            244 -> 202
            245 -> 142
            246 -> 119
            247 -> 247
            248 -> 217
            249 -> 96
            250 -> 89
            251 -> 185
            252 -> 111
            253 -> 58
            254 -> 248
            else -> 76
        }
    }
}
