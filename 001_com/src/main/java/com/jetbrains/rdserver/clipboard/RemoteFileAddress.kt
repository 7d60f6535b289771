package com.jetbrains.rdserver.clipboard

import java.nio.file.Path

/** The address the backend reads a file of the client's file system by. */
fun toRemoteFileAddress(path: String): String = Path.of(path).toUri().toString()
