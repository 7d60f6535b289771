/*
 * Collects highlight regions for two kinds of controls and paints them onto one target component:
 * LuxFrontendPanel instances, and "Be" controls, recognized by a client property or by the
 * BeControlsAccessibleJPanel type. A caller passes components to handleComponent, which adds each
 * one's visible rectangle to, or subtracts it from, two Area shapes, depending on its kind and the
 * kind of its nearest control ancestor. Plain trees, tables and lists are inspected through their
 * cell renderers instead. Every rectangle is converted into drawComponent coordinates, so the
 * shapes can be filled directly with g once paint is called after all components are handled.
 * Registry keys and the client property name come from a string table in the companion object that
 * is decoded lazily.
 */
package com.jetbrains.thinclient.lux.service

import com.intellij.openapi.util.registry.Registry
import com.intellij.openapi.util.registry.RegistryValue
import com.intellij.ui.JBColor
import com.intellij.util.containers.JBIterable
import com.intellij.util.ui.UIUtil
import com.jetbrains.ide.model.uiautomation.BeControl
import com.jetbrains.rd.ui.bindable.views.utils.BeControlsAccessibleJPanel
import com.jetbrains.thinclient.lux.swing.LuxFrontendPanel
import java.awt.Color
import java.awt.Component
import java.awt.Graphics2D
import java.awt.Rectangle
import java.awt.geom.Area
import java.awt.geom.GeneralPath
import javax.swing.JComponent
import javax.swing.JList
import javax.swing.JTable
import javax.swing.JTree
import javax.swing.ListCellRenderer
import javax.swing.SwingUtilities

/**
 * Utility class to handle UI components collected for highlighting.
 * This class is stateful, since the painted Areas accumulate the handled components.
 *
 * @param drawComponent is the component to draw highlights onto
 * @param g is the graphics of that component
 */
private class AreaPainter(val drawComponent: Component, val g: Graphics2D) {

  /**
   * Filled with the Be color in paint; Lux controls nested in a Be control are subtracted from it.
   */
  private val beControlShape = Area()
  /**
   * Filled with the Lux color in paint; Be controls and plain components nested in a Lux control
   * are subtracted from it.
   */
  private val luxControlShape = Area()
  /**
   * Rectangles of Lux controls that sit inside a Be control; they are removed from beControlShape,
   * so this path is what outlines those holes when paint strokes it.
   */
  private val beControlLine = GeneralPath()


  /**
   * Results depend on call order, because Area.subtract only removes what was already added and a
   * later add fills the hole back in.
   */
  fun handleComponent(component: JComponent, parents: JBIterable<Component>) {
    // Find the closest Lux or Be control among the ancestors
    val parent = parents.skip(1).find {
      isLuxControl(it) || isBeControl(it)
    }

    val isBeControl = isBeControl(component)
    val isLuxControl = isLuxControl(component)
    val isParentBeControl = this.isBeControl(parent)
    val isParentLuxControl = this.isLuxControl(parent)

    if (isBeControl && isParentBeControl) {
      // skip Be controls nested in another Be control
      return
    }
    if (isLuxControl && isParentLuxControl) {
      // skip Lux controls nested in another Lux control
      return
    }

    // A Be control directly under a Lux control gets only the Be color; e.g. a 100x20 Be panel
    // inside a Lux panel is added to beControlShape and punched out of luxControlShape, so the two
    // fills don't blend.
    if (isBeControl) {
      val bounds = component.visibleBounds(drawComponent)
      beControlShape.add(Area(bounds))
      if (isParentLuxControl) {
        luxControlShape.subtract(Area(bounds))
      }
      return
    }

    // A Lux control inside a Be control is removed from the Be fill and recorded as an outline
    // instead.
    if (isLuxControl) {
      val bounds = component.visibleBounds(drawComponent)
      luxControlShape.add(Area(bounds))
      if (isParentBeControl) {
        beControlLine.append(bounds, /* connect = */ false)
        beControlShape.subtract(Area(bounds))
      }
      return
    }

    // A plain component under a Lux control is cleared from both shapes, so only the control parts
    // of the Lux panel stay highlighted.
    if (isParentLuxControl) {
      val bounds = component.visibleBounds(drawComponent)
      luxControlShape.subtract(Area(bounds))
      beControlShape.subtract(Area(bounds))
      return
    }

    // A plain component under a Be control adds nothing, since that area belongs to the Be
    // ancestor.
    if (!isParentBeControl) {
      // plain components may contain controls in their cell renderers
      handleRenderersIfNeeded(component)
    }
  }

  /**
   * Collects the controls shown by the cell renderers of trees, tables and lists.
   */
  fun handleRenderersIfNeeded(component: JComponent) {
    // Read once per call; when false, only the first row or element is rendered, and
    // handleRenderer fills the whole host component based on that one sample.
    val preciseHighlighting = Registry.get(decodeString(-680384370 + 51171, 680384370 - 50267, 136980072328544L.toInt())).asBoolean()

    if (component is JTree) {
      // for trees, check the renderer component of each row
      val rowsCount = component.rowCount
      for (i in 0 until rowsCount) {
        val path = component.getPathForRow(i)
        val nodeObject = path.lastPathComponent
        val rendererComponent = component.cellRenderer.getTreeCellRendererComponent(
          component,
          /* value = */ nodeObject,
          /* isSelected = */ false,
          /* isExpanded = */ false,
          /* isLeaf = */ true,
          /* row = */ i,
          /* hasFocus = */ false,
        )
        // The renderer gets the row rectangle in tree coordinates, which handleRenderer later uses
        // as the offset of its children.
        rendererComponent.bounds = component.getRowBounds(i)
        handleRenderer(component, rendererComponent, nodeObject, preciseHighlighting)
        // Without precise highlighting, the loop stops after row 0.
        if (!preciseHighlighting) return
      }
    }
    else if (component is JTable) {
      // for tables, check the renderer component of each cell
      val rowCount = component.rowCount
      for (i in 0 until rowCount) {
        for (j in 0 until component.columnCount) {
          val nodeObject = component.getValueAt(i, j)
          val cellRenderer = component.getCellRenderer(i, j)
          val rendererComponent = cellRenderer.getTableCellRendererComponent(
            component,
            nodeObject,
            false,
            false,
            i, j,
          )
          rendererComponent.bounds = component.getCellRect(i, j, false)
          handleRenderer(component, rendererComponent, nodeObject, preciseHighlighting)
        }
        // Checked after a full row, so without precise highlighting a 3x4 table renders the 4
        // cells of row 0 and stops, while with it all 12 cells are rendered.
        if (!preciseHighlighting) return
      }
    }
    else if (component is JList<*>) {
      // for lists, check the renderer component of each element
      for (i in 0 until component.model.size) {
        val nodeObject = component.model.getElementAt(i)
        // The list's element type is unknown here, so the renderer is cast to accept Any?.
        val rendererComponent = (component.cellRenderer as ListCellRenderer<Any?>).getListCellRendererComponent(
          component,
          nodeObject,
          i,
          /* isSelected = */ false,
          /* cellHasFocus = */ false,
        )
        rendererComponent.bounds = component.getCellBounds(i, i)
        handleRenderer(component, rendererComponent, nodeObject, preciseHighlighting)
        if (!preciseHighlighting) return
      }
    }
  }

  /**
   * Adds to the shapes either the whole host component or the exact rectangles of controls inside
   * one rendered cell.
   */
  fun handleRenderer(component: JComponent, rendererComponent: Component, nodeValue: Any?, preciseHighlighting: Boolean) {
    // A lazy pre-order walk that yields only the visible Lux or Be components inside the renderer,
    // the renderer itself included.
    val children = UIUtil.uiTraverser(rendererComponent)
      .preOrderDfsTraversal()
      .filter(Component::isVisible)
      .filter { isLuxControl(it) || isBeControl(it) }

    // The coarse path covers the entire visible host component, not just the cell; it is also
    // taken when the cell value itself is a BeControl.
    if (!preciseHighlighting || isBeControlData(nodeValue)) {
      val visibleBounds = component.visibleBounds(drawComponent)
      // The color is picked from the first matching component only; the type checks return false
      // for null, so when nothing matches and the value isn't a BeControl, nothing is added.
      val firstChild = children.first()

      val isBeControl = isBeControl(firstChild) || isBeControlData(nodeValue)
      if (isBeControl) {
        beControlShape.add(Area(visibleBounds))
      }
      else if (isLuxControl(firstChild)) {
        luxControlShape.add(Area(visibleBounds))
      }
    }
    else {
      // Renderer components aren't laid out by a visible parent, so child bounds are computed here
      // before they are read.
      UIUtil.layoutRecursively(rendererComponent)
      // Check only the visible part of the cell renderer and its inner visible controls
      val rendererBounds = rendererComponent.bounds.intersection(component.visibleRect)
      // Both rectangles are in host coordinates; a cell scrolled fully out of view is skipped.
      if (rendererBounds.isEmpty) return

      children.forEach { innerComponent ->
        val isBeControl = isBeControl(innerComponent)
        val areaToAdd = if (isBeControl) beControlShape else if (isLuxControl(innerComponent)) luxControlShape else return@forEach

        val innerBounds = innerComponent.bounds
        // Maps the child's rectangle into renderer space and clips it to the renderer's size, so
        // parts overflowing the cell are dropped.
        val innerVisibleBounds = SwingUtilities.convertRectangle(innerComponent, innerBounds, rendererComponent)
          .intersection(Rectangle(0, 0, rendererComponent.width, rendererComponent.height))
        if (innerVisibleBounds.isEmpty) return@forEach

        // The renderer's bounds were set to the cell rectangle, so adding its x and y turns
        // cell-local coordinates into host coordinates; e.g. a child at (10,2) in a cell at (0,40)
        // becomes (10,42).
        innerVisibleBounds.x += rendererComponent.x
        innerVisibleBounds.y += rendererComponent.y
        val convertedBounds = SwingUtilities.convertRectangle(component, innerVisibleBounds, this@AreaPainter.drawComponent)

        areaToAdd.add(Area(convertedBounds))
      }
    }
  }

  /**
   * Component visible bounds converted to draw component coordinates
   */
  private fun JComponent.visibleBounds(drawComponent: Component): Rectangle {
    // visibleRect is in this component's own coordinates, and convertRectangle maps it into
    // drawComponent's space.
    val visibleOnScreen = this.visibleRect
    val visibleOnDrawComponent = SwingUtilities.convertRectangle(this, visibleOnScreen, drawComponent)
    return visibleOnDrawComponent
  }

  fun paint() {
    val luxColor = getColor(
      Registry.get(decodeString(-41024910 + 27641, -41024910 + 1640, 106017013756791L.toInt())),
      Registry.get(decodeString(-41024910 + 27638, 41024910 - 29063, 106017013756791L.toInt())),
    )

    val beColor = getColor(
      Registry.get(decodeString(-41024910 + 27639, -41024910 + 19439, 106017013756791L.toInt())),
      Registry.get(decodeString(-41024910 + 27644, -41024910 + 5, 106017013756791L.toInt())),
    )

    // Empty shapes are skipped; the two fills don't overlap where nesting subtracted one from the
    // other.
    if (!luxControlShape.isEmpty) {
      g.color = luxColor
      g.fill(luxControlShape)
    }
    if (!beControlShape.isEmpty) {
      g.color = beColor
      g.fill(beControlShape)
    }
    // The outline uses the Be color at full opacity; an empty path draws nothing.
    g.color = UIUtil.toAlpha(beColor, 255)
    g.draw(beControlLine)
  }

  private fun isBeControl(component: Component?): Boolean {
    return if (component is JComponent) {
      // Any non-null value under this property marks a JComponent as a Be control; the type check
      // applies only to components that aren't JComponents.
      component.getClientProperty(decodeString(424273590 - 51258, -424273590 + 34674, 104715173397348L.toInt())) != null
    }
    else {
      component is BeControlsAccessibleJPanel
    }
  }

  private fun isLuxControl(component: Component?): Boolean {
    return component is LuxFrontendPanel
  }

  private fun isBeControlData(data: Any?): Boolean {
    return data is BeControl
  }

  private fun getColor(colorRegistryValue: RegistryValue, alphaRegistryValue: RegistryValue): Color {
    // A registry value that can't be read as a color falls back to magenta; the alpha comes from a
    // separate integer registry value.
    val color = colorRegistryValue.asColor(JBColor.MAGENTA)!!
    return UIUtil.toAlpha(color, alphaRegistryValue.asInteger())
  }

  companion object {
    private val encodedStrings: Array<String?>
    private val decodedStrings: Array<String?>

    /**
     * Fills the 15-entry encoded table from two packed blocks, the second continuing at the index
     * the first returned; decodedStrings is a cache of the same size.
     */
    init {
      val strings = arrayOfNulls<String>(15)
      val count = unpackStrings("", 13, 29, strings, 0)
      unpackStrings("", 17, 71, strings, count)
      encodedStrings = strings
      decodedStrings = arrayOfNulls(15)
    }

    // Splits a packed block of length-prefixed segments into the string table
    private fun unpackStrings(packed: String, firstLength: Int, key: Int, target: Array<String?>, start: Int): Int {
      var count = start
      var offset = 0
      var length = firstLength
      while (true) {
        // The first segment has length firstLength; each later segment's length is the char code
        // just before it.
        val chars = packed.substring(offset, offset + length).toCharArray()
        var index = 0
        do {
          // Each char is XORed with key combined with a mask that cycles every 7 positions.
          chars[index] = (chars[index].code xor (key xor unpackMask(index % 7))).toChar()
          index++
        } while (index < chars.size)
        target[count++] = String(chars).intern()
        offset += length
        // Stops once the offset reaches the end and returns the next free index in target.
        if (offset >= packed.length) return count
        length = packed[offset].code
        offset++
      }
    }

    /**
     * Mask per position 0..6; any other position falls to the else value.
     */
    private fun unpackMask(position: Int): Int = when (position) {
      0 -> 9
      1 -> 43
      2 -> 89
      3 -> 4
      4 -> 116
      5 -> 55
      else -> 37
    }

    // Decodes an entry of the string table once and caches the result
    private fun decodeString(selector: Int, key: Int, seed: Int): String {
      // Only the low 16 bits select the table entry, and the result is cached after the first
      // decode.
      val index = (selector xor seed xor 0xffff9d15.toInt()) and 0xffff
      if (decodedStrings[index] == null) {
        val chars = encodedStrings[index]!!.toCharArray()
        // The low byte of the entry's first char selects an offset that is subtracted from both
        // starting keys.
        val offset = keyOffset(chars[0].code and 0xff)
        val mixed = key xor seed
        var evenKey = (mixed and 0xff) - offset
        // Wraps into 0..255; e.g. a key byte of 5 with an offset of 10 gives -5, then 251.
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
            // Rotates the 8-bit key right by 3 and mixes in the decoded char, so each key depends
            // on all earlier chars at positions of the same parity; e.g. rotating 1 gives 32.
            evenKey = (((evenKey ushr 3) or (evenKey shl 5)) xor chars[i].code) and 0xff
          }
          else {
            chars[i] = (chars[i].code xor oddKey).toChar()
            oddKey = (((oddKey ushr 3) or (oddKey shl 5)) xor chars[i].code) and 0xff
          }
        }
        decodedStrings[index] = String(chars).intern()
      }
      return decodedStrings[index]!!
    }

    /**
     * Maps a byte value to an offset; the else branch covers 255 and anything outside 0..254.
     */
    private fun keyOffset(value: Int): Int = when (value) {
      0 -> 248
      1 -> 71
      2 -> 206
      3 -> 252
      4 -> 185
      5 -> 0
      6 -> 201
      7 -> 149
      8 -> 245
      9 -> 189
      10 -> 188
      11 -> 1
      12 -> 214
      13 -> 96
      14 -> 223
      15 -> 26
      16 -> 130
      17 -> 18
      18 -> 194
      19 -> 124
      20 -> 136
      21 -> 115
      22 -> 2
      23 -> 239
      24 -> 108
      25 -> 179
      26 -> 29
      27 -> 244
      28 -> 6
      29 -> 35
      30 -> 73
      31 -> 52
      32 -> 178
      33 -> 10
      34 -> 42
      35 -> 191
      36 -> 182
      37 -> 34
      38 -> 164
      39 -> 172
      40 -> 238
      41 -> 160
      42 -> 62
      43 -> 253
      44 -> 59
      45 -> 120
      46 -> 234
      47 -> 222
      48 -> 33
      49 -> 117
      50 -> 140
      51 -> 250
      52 -> 143
      53 -> 236
      54 -> 32
      55 -> 174
      56 -> 107
      57 -> 84
      58 -> 154
      59 -> 54
      60 -> 44
      61 -> 68
      62 -> 181
      63 -> 16
      64 -> 247
      65 -> 221
      66 -> 14
      67 -> 241
      68 -> 210
      69 -> 180
      70 -> 56
      71 -> 19
      72 -> 187
      73 -> 36
      74 -> 80
      75 -> 113
      76 -> 110
      77 -> 197
      78 -> 104
      79 -> 175
      80 -> 165
      81 -> 5
      82 -> 155
      83 -> 13
      84 -> 152
      85 -> 211
      86 -> 93
      87 -> 144
      88 -> 66
      89 -> 67
      90 -> 83
      91 -> 240
      92 -> 203
      93 -> 123
      94 -> 173
      95 -> 131
      96 -> 97
      97 -> 196
      98 -> 159
      99 -> 145
      100 -> 90
      101 -> 23
      102 -> 81
      103 -> 170
      104 -> 219
      105 -> 150
      106 -> 39
      107 -> 199
      108 -> 209
      109 -> 89
      110 -> 183
      111 -> 3
      112 -> 237
      113 -> 24
      114 -> 225
      115 -> 116
      116 -> 4
      117 -> 216
      118 -> 25
      119 -> 60
      120 -> 28
      121 -> 207
      122 -> 91
      123 -> 254
      124 -> 118
      125 -> 50
      126 -> 92
      127 -> 169
      128 -> 61
      129 -> 76
      130 -> 65
      131 -> 157
      132 -> 102
      133 -> 231
      134 -> 103
      135 -> 119
      136 -> 37
      137 -> 200
      138 -> 22
      139 -> 184
      140 -> 228
      141 -> 163
      142 -> 167
      143 -> 69
      144 -> 11
      145 -> 129
      146 -> 86
      147 -> 94
      148 -> 70
      149 -> 224
      150 -> 45
      151 -> 46
      152 -> 111
      153 -> 47
      154 -> 122
      155 -> 49
      156 -> 176
      157 -> 212
      158 -> 126
      159 -> 227
      160 -> 74
      161 -> 243
      162 -> 20
      163 -> 12
      164 -> 229
      165 -> 79
      166 -> 249
      167 -> 217
      168 -> 85
      169 -> 27
      170 -> 75
      171 -> 77
      172 -> 128
      173 -> 215
      174 -> 142
      175 -> 242
      176 -> 58
      177 -> 190
      178 -> 78
      179 -> 9
      180 -> 21
      181 -> 158
      182 -> 156
      183 -> 141
      184 -> 132
      185 -> 166
      186 -> 127
      187 -> 98
      188 -> 99
      189 -> 198
      190 -> 53
      191 -> 162
      192 -> 100
      193 -> 87
      194 -> 72
      195 -> 63
      196 -> 40
      197 -> 208
      198 -> 177
      199 -> 193
      200 -> 235
      201 -> 95
      202 -> 218
      203 -> 8
      204 -> 137
      205 -> 205
      206 -> 114
      207 -> 30
      208 -> 15
      209 -> 213
      210 -> 133
      211 -> 148
      212 -> 233
      213 -> 134
      214 -> 64
      215 -> 38
      216 -> 112
      217 -> 82
      218 -> 55
      219 -> 41
      220 -> 151
      221 -> 232
      222 -> 147
      223 -> 17
      224 -> 139
      225 -> 220
      226 -> 230
      227 -> 161
      228 -> 246
      229 -> 171
      230 -> 43
      231 -> 168
      232 -> 153
      233 -> 31
      234 -> 125
      235 -> 88
      236 -> 192
      237 -> 135
      238 -> 186
      239 -> 255
      240 -> 105
      241 -> 195
      242 -> 106
      243 -> 7
      244 -> 204
      245 -> 57
      246 -> 51
      247 -> 101
      248 -> 138
      249 -> 251
      250 -> 146
      251 -> 48
      252 -> 202
      253 -> 121
      254 -> 226
      else -> 109
    }
  }
}
