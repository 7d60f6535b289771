// Stand-in for the protocol library's buffer: characters and floats.
package com.jetbrains.rd.framework

fun AbstractBuffer.writeChar(value: Char) = writeInt(value.code)
fun AbstractBuffer.readChar(): Char = readInt().toChar()
fun AbstractBuffer.writeFloat(value: Float) = writeInt(value.toRawBits())
fun AbstractBuffer.readFloat(): Float = Float.fromBits(readInt())
