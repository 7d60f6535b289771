/*
 * Chooses tree-style cell colours from platform UI defaults and sets a component's background and
 * opacity from the cell's selection state.
 */
package com.jetbrains.rd.ui.bindable.views.listControl.utils

import com.intellij.util.ui.UIUtil
import com.jetbrains.rd.ui.bindable.views.listControl.RdCellSettings
import java.awt.Color
import javax.swing.JComponent

class BeGridUI {
    companion object {

        fun getForeground(isSelected: Boolean, hasFocus: Boolean): Color {
            return UIUtil.getTreeForeground(isSelected, hasFocus)
        }

        /**
         * Returns a colour only for selected cells; null tells the caller to keep its existing
         * foreground.
         */
        fun getForegroundOverride(isSelected: Boolean, hasFocus: Boolean): Color? {
            return if (isSelected)
                getForeground(true, hasFocus)
            else null
        }

        /**
         * With canBeSelected false, selection is ignored and a null color falls back to the tree
         * background; otherwise cells that cannot be opaque stay transparent and selected cells
         * get the selection background. A null result leaves background untouched and makes the
         * component transparent.
         */
        internal fun JComponent.applyBackground(settings: RdCellSettings, color: Color?, canBeSelected: Boolean = true) {
            val effectiveColor = if (!canBeSelected) {
                color ?: UIUtil.getTreeBackground()
            } else if (!settings.canBeOpaque) {
                null
            } else if (settings.isSelected) {
                UIUtil.getTreeSelectionBackground(settings.hasFocus)
            } else {
                color
            }

            val opaque = effectiveColor != null
            if (opaque) {
                background = effectiveColor
            }
            isOpaque = opaque
        }

        fun getBackground(isSelected: Boolean, hasFocus: Boolean): Color {
            return UIUtil.getTreeBackground(isSelected, hasFocus)
        }
    }
}
