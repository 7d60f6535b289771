// Stand-in for the platform's id of a client (the local one, or a guest) of the IDE.
package com.intellij.codeWithMe

data class ClientId(val value: String)
