package com.jetbrains.thinclient.lux.actions

import com.intellij.openapi.observable.properties.AtomicProperty
import java.awt.Component

/** Inspects the components of backend-drawn panels: the one selected in it, if any. */
class LuxInspectorDialog {
    val selectedComponent = AtomicProperty<Component?>(null)
}
