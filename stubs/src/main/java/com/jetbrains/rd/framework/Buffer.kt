// Stand-in for the protocol library's byte buffers.
package com.jetbrains.rd.framework

/** Writes and reads values as bytes (little-endian numbers, length-prefixed UTF-8 strings and arrays). */
abstract class AbstractBuffer {
    abstract var position: Int
    abstract fun rewind()
    abstract fun getArray(): ByteArray
    protected abstract fun writeRaw(bytes: ByteArray)
    protected abstract fun readRaw(count: Int): ByteArray

    fun writeByte(value: Byte) = writeRaw(byteArrayOf(value))
    fun readByte(): Byte = readRaw(1)[0]
    fun writeBoolean(value: Boolean) = writeByte(if (value) 1 else 0)
    fun readBoolean(): Boolean = readByte() != 0.toByte()
    fun writeInt(value: Int) = writeLittleEndian(value.toLong(), 4)
    fun readInt(): Int = readLittleEndian(4).toInt()
    fun writeLong(value: Long) = writeLittleEndian(value, 8)
    fun readLong(): Long = readLittleEndian(8)
    fun writeDouble(value: Double) = writeLong(value.toRawBits())
    fun readDouble(): Double = Double.fromBits(readLong())
    fun writeByteArray(value: ByteArray) { writeInt(value.size); writeRaw(value) }
    fun readByteArray(): ByteArray = readRaw(readInt())
    /** Fills [array] from the buffer, with no length before it. */
    fun readByteArrayRaw(array: ByteArray) { readRaw(array.size).copyInto(array) }
    fun writeByteArrayRaw(array: ByteArray) = writeRaw(array)
    fun writeString(value: String) = writeByteArray(value.toByteArray(Charsets.UTF_8))
    fun readString(): String = String(readByteArray(), Charsets.UTF_8)

    private fun writeLittleEndian(value: Long, size: Int) = writeRaw(ByteArray(size) { (value shr (8 * it)).toByte() })
    private fun readLittleEndian(size: Int): Long =
        readRaw(size).foldIndexed(0L) { i, acc, b -> acc or ((b.toLong() and 0xFF) shl (8 * i)) }
}

/** A buffer over a byte array that grows as it is written. */
class UnsafeBuffer(initialSize: Int = 32) : AbstractBuffer() {
    private var data = ByteArray(maxOf(initialSize, 1))
    private var end = 0
    override var position = 0
        set(value) {
            require(value in 0..end) { "Position $value is outside 0..$end" }
            field = value
        }

    override fun rewind() { position = 0 }

    /** The backing array; the bytes written so far are those before the end of the last write. */
    override fun getArray(): ByteArray = data

    override fun writeRaw(bytes: ByteArray) {
        if (position + bytes.size > data.size) data = data.copyOf(maxOf(data.size * 2, position + bytes.size))
        bytes.copyInto(data, position)
        end = maxOf(end, position + bytes.size)
        position += bytes.size
    }

    override fun readRaw(count: Int): ByteArray {
        if (count < 0 || position + count > end) throw IndexOutOfBoundsException("Cannot read $count bytes at $position of $end")
        return data.copyOfRange(position, position + count).also { position += count }
    }
}

fun createAbstractBuffer(): AbstractBuffer = UnsafeBuffer()

fun AbstractBuffer.writeBool(value: Boolean) = writeBoolean(value)
fun AbstractBuffer.readBool(): Boolean = readBoolean()

fun <T : Enum<T>> AbstractBuffer.writeEnum(value: T) = writeInt(value.ordinal)
inline fun <reified T : Enum<T>> AbstractBuffer.readEnum(): T = enumValues<T>()[readInt()]

inline fun <T : Any> AbstractBuffer.readNullable(inner: () -> T): T? = if (readBoolean()) inner() else null

inline fun <T> AbstractBuffer.writeNullable(value: T?, inner: (T) -> Unit) {
    writeBoolean(value != null)
    if (value != null) inner(value)
}

inline fun <T> AbstractBuffer.readList(inner: () -> T): List<T> = List(readInt()) { inner() }

inline fun <T> AbstractBuffer.writeList(list: List<T>, inner: (T) -> Unit) {
    writeInt(list.size)
    list.forEach(inner)
}
