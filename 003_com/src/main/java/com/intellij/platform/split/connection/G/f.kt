package com.intellij.platform.split.connection.G

/** The state of the wire to the backend. */
sealed class f

/** Connected and working. */
object s : f()

/** Ready for the session. */
object M : f()

/** Lost. */
object j : f()

/** Failed, with the failure's description. */
class Q(private val failure: String) : f() {
  fun x(): String = failure
}

/** Closed by the other side. */
class y : f()
