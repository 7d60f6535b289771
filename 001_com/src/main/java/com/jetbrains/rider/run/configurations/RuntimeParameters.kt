package com.jetbrains.rider.run.configurations

import com.jetbrains.rider.runtime.DotNetRuntimeType

/** What a .NET run configuration runs its program on; no runtime type means the default .NET runtime. */
class RuntimeParameters(var runtimeType: DotNetRuntimeType? = null)
