package com.intellij.platform.split.connection.x.G

/** The connection to the backend failed. */
open class x(message: String?) : Exception(message)

/** The backend refused the connection. */
class k(message: String?) : Exception(message)
