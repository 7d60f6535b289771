// Stand-in for the kernel: its database, transactor and clocks. The stand-in runs no shared
// database, so a clock is reached at once.
package fleet.kernel

import fleet.util.CompressedVectorClock
import kotlin.coroutines.CoroutineContext

/** The kernel's database as of some point. */
class DB internal constructor(val clock: VectorClock?)

/** A clock of the database: a counter per replica. */
data class VectorClock(val counters: Map<String, Long>) {
  fun compressed(): CompressedVectorClock = CompressedVectorClock(counters)
}

/** The current database. */
fun db(): DB = DB(null)

/** The transactor of a coroutine, as a context element. */
interface Transactor : CoroutineContext.Element {
  companion object Key : CoroutineContext.Key<Transactor>
}

class TimedOutWaitingForClockException(message: String) : Exception(message)

/** Waits until the database has seen everything the clock has. */
suspend fun CompressedVectorClock.await() {}
