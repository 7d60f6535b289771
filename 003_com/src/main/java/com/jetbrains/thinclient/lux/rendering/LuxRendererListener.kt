package com.jetbrains.thinclient.lux.rendering

import com.jetbrains.rd.ide.model.LxDrawOperation
import java.awt.Graphics2D

/** Told of a renderer's work: each operation drawn into its buffer, each new buffer, each paint of it. */
interface LuxRendererListener {
  fun afterDrawOperationAppliedOnBuffer(operation: LxDrawOperation) {}

  fun afterBitmapBufferCreated() {}

  fun afterBitmapBufferDrawn(g: Graphics2D) {}
}
