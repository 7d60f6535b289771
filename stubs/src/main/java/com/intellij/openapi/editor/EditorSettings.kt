// Stand-in for the platform's editor settings.
package com.intellij.openapi.editor

interface EditorSettings {
    var additionalColumnsCount: Int
    var additionalLinesCount: Int
    var rightMargin: Int
    var lineCursorWidth: Int
    var isCaretRowShown: Boolean
    var isFoldingOutlineShown: Boolean
    var isIndentGuidesShown: Boolean
    var isLineMarkerAreaShown: Boolean
    var isLineNumbersShown: Boolean
    var isUseSoftWraps: Boolean
    var isWhitespacesShown: Boolean
    var isShowingSpecialChars: Boolean
    var isRightMarginShown: Boolean
    var isVirtualSpace: Boolean
    var isWheelFontChangeEnabled: Boolean
    var isAdditionalPageAtBottom: Boolean
}
