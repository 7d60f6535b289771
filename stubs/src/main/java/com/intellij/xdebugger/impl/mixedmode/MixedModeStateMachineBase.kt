// Stand-in for the platform's state machine that keeps a native and a managed debug process in step.
package com.intellij.xdebugger.impl.mixedmode

import com.intellij.xdebugger.XDebugProcess
import kotlinx.coroutines.CoroutineScope

abstract class MixedModeStateMachineBase(
  val lowLevelProcess: XDebugProcess,
  val highLevelProcess: XDebugProcess,
  val coroutineScope: CoroutineScope
)
