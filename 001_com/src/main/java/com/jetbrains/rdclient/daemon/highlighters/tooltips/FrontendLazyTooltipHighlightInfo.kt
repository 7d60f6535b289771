/*
 * Base highlight info whose tooltip and description are filled in on demand instead of at
 * construction. getToolTip and getDescription call the abstract calculateTooltip. Subclasses
 * implement it to request data and store it through setToolTip and setDescription. The getters
 * return whatever has been stored so far, which may still be null while a request is pending.
 * Equality compares offsets plus severity, type, gutter icon and forced attributes but not the
 * tooltip text, so an info compares the same before and after its tooltip loads.
 */
package com.jetbrains.rdclient.daemon.highlighters.tooltips

import com.intellij.codeInsight.daemon.impl.HighlightInfo
import com.intellij.codeInsight.daemon.impl.HighlightInfoType
import com.intellij.lang.annotation.ProblemGroup
import com.intellij.openapi.application.runReadAction
import com.intellij.openapi.editor.markup.TextAttributes
import com.intellij.openapi.util.Comparing
import com.intellij.openapi.util.TextRange

import java.util.Collections

/**
 * Base for
 *
 * [FrontendAsyncTooltipHighlightInfo]
 */
abstract class FrontendLazyTooltipHighlightInfo : HighlightInfo
{
  // Backing values written only through the protected setters; both stay null until a subclass
  // stores a result.
  private var _tooltip: String? = null
  private var _description: String? = null

  // Passes an empty description and no tooltip to the base HighlightInfo, with severity taken from
  // the info type; the real text is stored later through the setters.
  constructor(forcedTextAttributes: TextAttributes?, infoType: HighlightInfoType, range: TextRange, isAfterEOL: Boolean, problemGroup: ProblemGroup?) : super(forcedTextAttributes,
                                                                                                                                                                    infoType.attributesKey,
                                                                                                                                                                    infoType,
                                                                                                                                                                    range.startOffset,
                                                                                                                                                                    range.endOffset,
                                                                                                                                                                    "",
                                                                                                                                                                    null,
                                                                                                                                                                    infoType.getSeverity(null),
                                                                                                                                                                    isAfterEOL,
                                                                                                                                                                    false,
                                                                                                                                                                    0,
                                                                                                                                                                    problemGroup,
                                                                                                                                                                    null,
                                                                                                                                                                    null,
                                                                                                                                                                    0,
                                                                                                                                                                    Collections.emptyList())

  // Triggers a calculation on every call, then returns the stored value, which is null or the
  // previous text if no response has been stored yet.
  override fun getToolTip(): String?
  {
    calculateTooltip()
    return _tooltip
  }

  protected fun setToolTip(value: String?)
  {
    _tooltip = value
  }

  protected fun setDescription(value: String?)
  {
    _description = value
  }

  override fun getDescription(): String?
  {
    // Once a description is stored it is returned directly, with no read action and no
    // calculation.
    if (_description != null) {
      return _description!!
    }

    // calculateTooltip() reads highlighter data and stores the results, so it runs in a read action
    runReadAction {
      calculateTooltip()
    }

    // Falls back to the base description, which this method never changes; a value stored by the
    // calculation above is only returned on a later call, through _description.
    return super.getDescription()
  }

  // Implementations store their results through setToolTip and setDescription and are called on
  // every getter call, so repeated calls must be harmless.
  abstract fun calculateTooltip()

  override fun equals(other: Any?): Boolean
  {
    if (other === this) return true
    if (other !is HighlightInfo) return false
    // Compares start and end offsets, so two infos at 10..20 with the same appearance are equal
    // whatever their tooltip or description.
    if (other.startOffset != this.startOffset || other.endOffset != this.endOffset) return false
    return isSameAppearance(other)
  }

  // Same check as equals, but on actualStartOffset and actualEndOffset.
  open fun equalsByActualOffset(info: HighlightInfo): Boolean
  {
    if (info === this) return true
    if (info.actualStartOffset != this.actualStartOffset || info.actualEndOffset != this.actualEndOffset) return false
    return isSameAppearance(info)
  }

  // Comparing.equal treats two nulls as equal, so infos without a gutter icon or forced attributes
  // still match.
  private fun isSameAppearance(other: HighlightInfo): Boolean
  {
    return other.severity == severity
           && Comparing.equal(other.type, type)
           && Comparing.equal(other.gutterIconRenderer, gutterIconRenderer)
           && Comparing.equal(other.forcedTextAttributes, forcedTextAttributes)
           && Comparing.equal(other.forcedTextAttributesKey, forcedTextAttributesKey)
  }

  override fun hashCode(): Int
  {
    return super.hashCode()
  }
}
