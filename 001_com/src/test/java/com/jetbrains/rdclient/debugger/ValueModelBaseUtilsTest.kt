package com.jetbrains.rdclient.debugger

import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.presentation.XValuePresentation
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.ide.model.ValuePresentationPart
import com.jetbrains.rd.ide.model.ValuePresentationPartKind
import com.jetbrains.rd.ide.model.ValuePropertiesModelBase_Unknown
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import javax.swing.Icon

class ValueModelBaseUtilsTest {
  private class Node : XValueNode {
    lateinit var presentation: XValuePresentation
    var hasChildren = false
    override fun setPresentation(icon: Icon?, presentation: XValuePresentation, hasChildren: Boolean) {
      this.presentation = presentation
      this.hasChildren = hasChildren
    }

    /** The rendered parts, each as "call:text". */
    fun rendered(): List<String> = ArrayList<String>().also { out ->
      presentation.renderValue(object : XValuePresentation.XValueTextRenderer {
        override fun renderValue(value: String) { out += "value:$value" }
        override fun renderStringValue(value: String, additionalSpecialCharsToHighlight: String?, maxLength: Int) { out += "string:$value:$maxLength" }
        override fun renderNumericValue(value: String) { out += "number:$value" }
        override fun renderKeywordValue(value: String) { out += "keyword:$value" }
        override fun renderComment(comment: String) { out += "comment:$comment" }
        override fun renderSpecialSymbol(symbol: String) { out += "symbol:$symbol" }
        override fun renderError(error: String) { out += "error:$error" }
      })
    }
  }

  private fun properties(type: String?, vararg parts: Pair<String, ValuePresentationPartKind>) =
    ValuePropertiesModelBase_Unknown(parts.map { ValuePresentationPart(it.first, it.second) }, type, true, RdId(1), ByteArray(0))

  @Test
  fun `a value renders each part by its kind, capped at 1000 characters`() {
    val node = Node()
    computePresentation(node, null, properties("int", "1" to ValuePresentationPartKind.Numerical, "x" to ValuePresentationPartKind.String,
                                              "k" to ValuePresentationPartKind.Keyword, "c" to ValuePresentationPartKind.Comment,
                                              "{" to ValuePresentationPartKind.SpecialSymbol, "e" to ValuePresentationPartKind.Error,
                                              "v" to ValuePresentationPartKind.Default))
    assertEquals(listOf("number:1", "string:x:1000", "keyword:k", "comment:c", "symbol:{", "error:e", "value:v"), node.rendered())
    assertEquals("int", node.presentation.type)
    assertTrue(node.hasChildren)

    computePresentation(node, null, properties("string", "a".repeat(990) to ValuePresentationPartKind.Default,
                                              "b".repeat(50) to ValuePresentationPartKind.String, "1" to ValuePresentationPartKind.Numerical), hideType = true)
    assertEquals(listOf("value:" + "a".repeat(990), "string:" + "b".repeat(10) + ":1000"), node.rendered())
    assertNull(node.presentation.type)
  }
}
