// Stand-in for the native IDE's processor architectures.
package com.jetbrains.cidr;

public enum ArchitectureType {I386, X86_64}
