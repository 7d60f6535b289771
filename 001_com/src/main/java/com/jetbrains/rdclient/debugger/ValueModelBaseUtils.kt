/*
 * Sets a debugger value node's presentation from a properties model. The model's value is a list
 * of typed text parts, and each part is drawn with the renderer call that matches its kind.
 * renderValue keeps a running total of drawn characters, and truncateValue cuts each part so the
 * total stays at or below 1000. The type label comes from the model unless hideType is set, and
 * the model's hasChildren flag is passed through unchanged.
 */
package com.jetbrains.rdclient.debugger

import com.intellij.openapi.diagnostic.logger
import com.intellij.xdebugger.frame.XValueNode
import com.intellij.xdebugger.frame.presentation.XValuePresentation
import com.jetbrains.rd.ide.model.ValueModelBase
import com.jetbrains.rd.ide.model.ValuePresentationPartKind
import com.jetbrains.rd.ide.model.ValuePropertiesModelBase
import javax.swing.Icon

fun computePresentation(node: XValueNode, icon: Icon?, objectPropertiesProxy: ValuePropertiesModelBase, hideType: Boolean = false) {
  node.setPresentation(icon, object : XValuePresentation() {
    override fun renderValue(renderer: XValueTextRenderer) {
      // Example: parts of 600 and 700 characters render as 600 plus 400, and any further part then
      // hits the limit check below.
      var accumulatedLength = 0
      for (part in objectPropertiesProxy.value) {
        // Stop rendering once accumulated length reaches the limit
        if (accumulatedLength >= 1000) {
          break
        }

        val valueToRender = truncateValue(part.value, accumulatedLength)

        when (part.kind) {
          ValuePresentationPartKind.Default -> renderer.renderValue(valueToRender)
          ValuePresentationPartKind.Comment -> renderer.renderComment(valueToRender)
          // String parts also pass their own 1000-character maximum to the renderer, on top of the
          // running cap.
          ValuePresentationPartKind.String -> renderer.renderStringValue(valueToRender, "\"", 1000)
          ValuePresentationPartKind.Error -> renderer.renderError(valueToRender)
          ValuePresentationPartKind.Numerical -> renderer.renderNumericValue(valueToRender)
          ValuePresentationPartKind.Keyword -> renderer.renderKeywordValue(valueToRender)
          ValuePresentationPartKind.SpecialSymbol -> renderer.renderSpecialSymbol(valueToRender)
          else -> {
            // Unknown kinds are reported as errors but still rendered as a plain value, so their
            // text is not lost.
            logger<ValueModelBase>().error("Unknown value presentation type: ${part.kind}")
            renderer.renderValue(valueToRender)
          }
        }

        // Adding the truncated length rather than the original keeps the total at or below 1000.
        accumulatedLength += valueToRender.length
      }
    }

    override fun getType(): String? {
      return if (hideType) null else objectPropertiesProxy.type
    }
  }, objectPropertiesProxy.hasChildren)
}

/**
 * Truncates the given value so that the total length (accumulated length + new value) does not exceed the limit.
 */
private fun truncateValue(value: String, currentLength: Int): String {
  if (currentLength >= 1000) return ""
  val remainingLength = 1000 - currentLength
  // minOf keeps short values whole; with currentLength 990, a 14-character value is cut to its
  // first 10 characters.
  return value.substring(0, minOf(value.length, remainingLength))
}
