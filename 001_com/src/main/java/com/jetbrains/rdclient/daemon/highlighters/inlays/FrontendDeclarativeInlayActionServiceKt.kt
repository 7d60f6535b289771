/*
 * Converts an AWT mouse event to the protocol MouseEventModel, copying its id, modifiers,
 * position, click count and button.
 */
@file:JvmName("FrontendDeclarativeInlayActionServiceKt")

package com.jetbrains.rdclient.daemon.highlighters.inlays

import com.intellij.openapi.client.ClientSessionsUtil
import com.intellij.util.application
import com.jetbrains.rd.ide.model.ComponentRect
import com.jetbrains.rd.ide.model.MouseEventModel
import com.jetbrains.rd.ui.bindable.ConverterStorage
import java.awt.event.MouseEvent

/**
 * Sent in every converted event in place of the component bounds.
 */
private val dummyComponentRect = ComponentRect(-1, -1, -1, -1)

/**
 * The component id comes from ConverterStorage for the current client session, and is null when
 * the event has no component.
 */
internal fun MouseEvent.toMouseEventModel(): MouseEventModel =
  MouseEventModel(
    id,
    modifiersEx,
    x,
    y,
    clickCount,
    button,
    dummyComponentRect,
    component?.let { ConverterStorage.getComponentId(it, ClientSessionsUtil.getCurrentSession(application)) },
  )
