/*
 * Defines a user-data key for marking editor components whose keystrokes go to the model, and
 * converts AWT key events into BeKeyEvent models.
 */
@file:JvmName("EditorImplControlKt")

package com.jetbrains.rd.ui.bindable.views

import com.intellij.openapi.util.Key
import com.intellij.openapi.util.SystemInfo
import com.jetbrains.ide.model.uiautomation.BeKeyEvent
import com.jetbrains.ide.model.uiautomation.BeKeyEventType

import java.awt.event.InputEvent
import java.awt.event.KeyEvent

import kotlin.Unit

val PASS_KEY_STROKES_TO_HOST: Key<Unit> = Key.create<Unit>("PASS_KEY_STROKES_TO_HOST")

fun KeyEvent.toModel(type: BeKeyEventType): BeKeyEvent {
  // On macOS the Alt modifiers are dropped from typed events
  val modifiers =
    if (SystemInfo.isMac && type == BeKeyEventType.Typed) modifiersEx and InputEvent.ALT_DOWN_MASK.inv() and InputEvent.ALT_MASK.inv()
    else modifiersEx
  // Example: a Typed event on macOS with Shift and Alt down reports only Shift, while Pressed and
  // Released events keep Alt. Key code, char and location pass through unchanged.
  return BeKeyEvent(type, keyCode, keyChar, keyLocation, modifiers)
}
