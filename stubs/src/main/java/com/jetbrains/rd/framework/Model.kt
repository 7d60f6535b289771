// Stand-in for the protocol library's ids, bindable entities and call results.
package com.jetbrains.rd.framework

import com.jetbrains.rd.util.string.IPrintable
import java.util.concurrent.CancellationException

/** The id an entity has on both sides of the protocol. */
data class RdId(val hash: Long) {
    fun write(buffer: AbstractBuffer) = buffer.writeLong(hash)

    companion object {
        val Null = RdId(0)
        fun read(buffer: AbstractBuffer) = RdId(buffer.readLong())
    }
}

interface IRdBindable : IPrintable {
    val rdid: RdId
    fun deepClone(): IRdBindable
}

/** The outcome of a call. */
sealed class RdTaskResult<out T> {
    class Success<out T>(val value: T) : RdTaskResult<T>()
    class Cancelled : RdTaskResult<Nothing>()
    class Fault(val error: Throwable) : RdTaskResult<Nothing>()

    /** The value, or throws the fault (a CancellationException when cancelled). */
    fun unwrap(): T = when (this) {
        is Success -> value
        is Cancelled -> throw CancellationException("The call was cancelled")
        is Fault -> throw error
    }

    override fun toString() = when (this) {
        is Success -> "Success($value)"
        is Cancelled -> "Cancelled"
        is Fault -> "Fault($error)"
    }
}
