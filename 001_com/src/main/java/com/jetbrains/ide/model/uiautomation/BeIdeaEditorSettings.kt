package com.jetbrains.ide.model.uiautomation

import com.jetbrains.rd.framework.AbstractBuffer
import com.jetbrains.rd.framework.IMarshaller
import com.jetbrains.rd.framework.RdId
import com.jetbrains.rd.framework.SerializationCtx
import com.jetbrains.rd.framework.readBool
import com.jetbrains.rd.framework.writeBool
import com.jetbrains.rd.util.string.PrettyPrinter
import com.jetbrains.rd.util.string.print
import kotlin.reflect.KClass

/**
 * The settings of a frontend editor, field by field.
 */
class BeIdeaEditorSettings (
    val additionalColumnsCount: Int,
    val additionalLinesCount: Int,
    val rightMargin: Int,
    val lineCursorWidth: Int,
    val isCaretRowShown: Boolean,
    val isFoldingOutlineShown: Boolean,
    val isIndentGuidesShown: Boolean,
    val isLineMarkerAreaShown: Boolean,
    val isLineNumbersShown: Boolean,
    val isUseSoftWraps: Boolean,
    val isWhitespacesShown: Boolean,
    val isShowingSpecialChars: Boolean,
    val isOneLineMode: Boolean,
    val isRightMarginShown: Boolean,
    val isVirtualSpace: Boolean,
    val isWheelFontChangeEnabled: Boolean,
    val isAdditionalPageAtBottom: Boolean,
    val isHorizontalScrollBarVisible: Boolean,
    val isVerticalScrollBarVisible: Boolean,
    val isPaintGutterBackground: Boolean
) : BeEditorSettings() {
    //companion

    companion object : IMarshaller<BeIdeaEditorSettings> {
        override val _type: KClass<BeIdeaEditorSettings> = BeIdeaEditorSettings::class
        override val id: RdId get() = RdId(-8028549849244399379L)

        override fun read(ctx: SerializationCtx, buffer: AbstractBuffer): BeIdeaEditorSettings {
            val additionalColumnsCount = buffer.readInt()
            val additionalLinesCount = buffer.readInt()
            val rightMargin = buffer.readInt()
            val lineCursorWidth = buffer.readInt()
            val isCaretRowShown = buffer.readBool()
            val isFoldingOutlineShown = buffer.readBool()
            val isIndentGuidesShown = buffer.readBool()
            val isLineMarkerAreaShown = buffer.readBool()
            val isLineNumbersShown = buffer.readBool()
            val isUseSoftWraps = buffer.readBool()
            val isWhitespacesShown = buffer.readBool()
            val isShowingSpecialChars = buffer.readBool()
            val isOneLineMode = buffer.readBool()
            val isRightMarginShown = buffer.readBool()
            val isVirtualSpace = buffer.readBool()
            val isWheelFontChangeEnabled = buffer.readBool()
            val isAdditionalPageAtBottom = buffer.readBool()
            val isHorizontalScrollBarVisible = buffer.readBool()
            val isVerticalScrollBarVisible = buffer.readBool()
            val isPaintGutterBackground = buffer.readBool()
            return BeIdeaEditorSettings(additionalColumnsCount, additionalLinesCount, rightMargin, lineCursorWidth, isCaretRowShown, isFoldingOutlineShown, isIndentGuidesShown, isLineMarkerAreaShown, isLineNumbersShown, isUseSoftWraps, isWhitespacesShown, isShowingSpecialChars, isOneLineMode, isRightMarginShown, isVirtualSpace, isWheelFontChangeEnabled, isAdditionalPageAtBottom, isHorizontalScrollBarVisible, isVerticalScrollBarVisible, isPaintGutterBackground)
        }

        override fun write(ctx: SerializationCtx, buffer: AbstractBuffer, value: BeIdeaEditorSettings) {
            buffer.writeInt(value.additionalColumnsCount)
            buffer.writeInt(value.additionalLinesCount)
            buffer.writeInt(value.rightMargin)
            buffer.writeInt(value.lineCursorWidth)
            buffer.writeBool(value.isCaretRowShown)
            buffer.writeBool(value.isFoldingOutlineShown)
            buffer.writeBool(value.isIndentGuidesShown)
            buffer.writeBool(value.isLineMarkerAreaShown)
            buffer.writeBool(value.isLineNumbersShown)
            buffer.writeBool(value.isUseSoftWraps)
            buffer.writeBool(value.isWhitespacesShown)
            buffer.writeBool(value.isShowingSpecialChars)
            buffer.writeBool(value.isOneLineMode)
            buffer.writeBool(value.isRightMarginShown)
            buffer.writeBool(value.isVirtualSpace)
            buffer.writeBool(value.isWheelFontChangeEnabled)
            buffer.writeBool(value.isAdditionalPageAtBottom)
            buffer.writeBool(value.isHorizontalScrollBarVisible)
            buffer.writeBool(value.isVerticalScrollBarVisible)
            buffer.writeBool(value.isPaintGutterBackground)
        }
    }
    //equals trait
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != this::class) return false

        other as BeIdeaEditorSettings

        if (additionalColumnsCount != other.additionalColumnsCount) return false
        if (additionalLinesCount != other.additionalLinesCount) return false
        if (rightMargin != other.rightMargin) return false
        if (lineCursorWidth != other.lineCursorWidth) return false
        if (isCaretRowShown != other.isCaretRowShown) return false
        if (isFoldingOutlineShown != other.isFoldingOutlineShown) return false
        if (isIndentGuidesShown != other.isIndentGuidesShown) return false
        if (isLineMarkerAreaShown != other.isLineMarkerAreaShown) return false
        if (isLineNumbersShown != other.isLineNumbersShown) return false
        if (isUseSoftWraps != other.isUseSoftWraps) return false
        if (isWhitespacesShown != other.isWhitespacesShown) return false
        if (isShowingSpecialChars != other.isShowingSpecialChars) return false
        if (isOneLineMode != other.isOneLineMode) return false
        if (isRightMarginShown != other.isRightMarginShown) return false
        if (isVirtualSpace != other.isVirtualSpace) return false
        if (isWheelFontChangeEnabled != other.isWheelFontChangeEnabled) return false
        if (isAdditionalPageAtBottom != other.isAdditionalPageAtBottom) return false
        if (isHorizontalScrollBarVisible != other.isHorizontalScrollBarVisible) return false
        if (isVerticalScrollBarVisible != other.isVerticalScrollBarVisible) return false
        if (isPaintGutterBackground != other.isPaintGutterBackground) return false

        return true
    }
    //hash code trait
    override fun hashCode(): Int {
        var __r = 0
        __r = __r*31 + additionalColumnsCount.hashCode()
        __r = __r*31 + additionalLinesCount.hashCode()
        __r = __r*31 + rightMargin.hashCode()
        __r = __r*31 + lineCursorWidth.hashCode()
        __r = __r*31 + isCaretRowShown.hashCode()
        __r = __r*31 + isFoldingOutlineShown.hashCode()
        __r = __r*31 + isIndentGuidesShown.hashCode()
        __r = __r*31 + isLineMarkerAreaShown.hashCode()
        __r = __r*31 + isLineNumbersShown.hashCode()
        __r = __r*31 + isUseSoftWraps.hashCode()
        __r = __r*31 + isWhitespacesShown.hashCode()
        __r = __r*31 + isShowingSpecialChars.hashCode()
        __r = __r*31 + isOneLineMode.hashCode()
        __r = __r*31 + isRightMarginShown.hashCode()
        __r = __r*31 + isVirtualSpace.hashCode()
        __r = __r*31 + isWheelFontChangeEnabled.hashCode()
        __r = __r*31 + isAdditionalPageAtBottom.hashCode()
        __r = __r*31 + isHorizontalScrollBarVisible.hashCode()
        __r = __r*31 + isVerticalScrollBarVisible.hashCode()
        __r = __r*31 + isPaintGutterBackground.hashCode()
        return __r
    }
    //pretty print
    override fun print(printer: PrettyPrinter) {
        printer.println("BeIdeaEditorSettings (")
        printer.indent {
            print("additionalColumnsCount = "); additionalColumnsCount.print(printer); println()
            print("additionalLinesCount = "); additionalLinesCount.print(printer); println()
            print("rightMargin = "); rightMargin.print(printer); println()
            print("lineCursorWidth = "); lineCursorWidth.print(printer); println()
            print("isCaretRowShown = "); isCaretRowShown.print(printer); println()
            print("isFoldingOutlineShown = "); isFoldingOutlineShown.print(printer); println()
            print("isIndentGuidesShown = "); isIndentGuidesShown.print(printer); println()
            print("isLineMarkerAreaShown = "); isLineMarkerAreaShown.print(printer); println()
            print("isLineNumbersShown = "); isLineNumbersShown.print(printer); println()
            print("isUseSoftWraps = "); isUseSoftWraps.print(printer); println()
            print("isWhitespacesShown = "); isWhitespacesShown.print(printer); println()
            print("isShowingSpecialChars = "); isShowingSpecialChars.print(printer); println()
            print("isOneLineMode = "); isOneLineMode.print(printer); println()
            print("isRightMarginShown = "); isRightMarginShown.print(printer); println()
            print("isVirtualSpace = "); isVirtualSpace.print(printer); println()
            print("isWheelFontChangeEnabled = "); isWheelFontChangeEnabled.print(printer); println()
            print("isAdditionalPageAtBottom = "); isAdditionalPageAtBottom.print(printer); println()
            print("isHorizontalScrollBarVisible = "); isHorizontalScrollBarVisible.print(printer); println()
            print("isVerticalScrollBarVisible = "); isVerticalScrollBarVisible.print(printer); println()
            print("isPaintGutterBackground = "); isPaintGutterBackground.print(printer); println()
        }
        printer.print(")")
    }

    override fun toString() = PrettyPrinter().singleLine().also { print(it) }.toString()
}
