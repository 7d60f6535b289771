// Stand-in for the kernel's client clock of a database.
package fleet.kernel.rebase

import fleet.kernel.DB
import fleet.kernel.VectorClock

val DB.clientClock: VectorClock? get() = clock
