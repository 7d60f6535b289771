package com.intellij.ide.host

/** The product a host runs, as the licensing of remote sessions describes it; created by hidden reference. */
class PlatformProductDescriptor
