package com.jetbrains.rider.util.idea

import com.intellij.openapi.project.Project
import com.jetbrains.rd.framework.impl.RdCall
import com.jetbrains.rd.framework.impl.RpcTimeouts

/** Calls the backend and waits for its answer; null when the call fails or is cancelled. */
fun <TReq, TRes> RdCall<TReq, TRes>.syncFromBackend(request: TReq, project: Project): TRes? =
    runCatching { sync(request, RpcTimeouts.longRunning) }.getOrNull()
