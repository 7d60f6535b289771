package com.intellij.platform.split.connection.x.x

/** A session of the transport. */
interface E

/** A channel carrying bytes one way. */
interface w {
  fun send(bytes: ByteArray)
}

/** A channel carrying bytes both ways. */
interface p : w {
  fun receive(): ByteArray?
}
