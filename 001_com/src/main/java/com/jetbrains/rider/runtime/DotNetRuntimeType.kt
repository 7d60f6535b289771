package com.jetbrains.rider.runtime

/** A runtime that .NET programs run on. */
abstract class DotNetRuntimeType(val name: String)
