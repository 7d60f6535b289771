// Stand-in for the platform's user data on Swing components, kept as client properties.
package com.intellij.openapi.ui

import com.intellij.openapi.util.Key
import javax.swing.JComponent

fun <T> JComponent.putUserData(key: Key<T>, data: T?) = putClientProperty(key, data)
