/*
 * Declares a session interface, extending E, that exposes five read-only properties of type w and
 * two of type p, plus five setters that take Long durations or Int limits.
 */
package com.jetbrains.thinclient.api

import com.intellij.platform.split.connection.x.x.E
import com.intellij.platform.split.connection.x.x.p
import com.intellij.platform.split.connection.x.x.w
import org.jetbrains.annotations.ApiStatus

interface ThinClientSession : E {

  val input: w
  val output: w
  val primary: p
  val secondary: p
  val control: w
  val error: w
  val events: w

  /**
   * All five setters carry ApiStatus.Internal, so they are excluded from the public API even
   * though the interface itself is public.
   */
  @ApiStatus.Internal
  fun setTimeout(duration: Long)

  @ApiStatus.Internal
  fun setMaxSize(limit: Int)

  @ApiStatus.Internal
  fun setMaxCount(limit: Int)

  @ApiStatus.Internal
  fun setDelay(duration: Long)

  @ApiStatus.Internal
  fun setInterval(duration: Long)
}
