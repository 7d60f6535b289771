package com.jetbrains.thinclient.reconnect

/** The name the backend gives itself in its fingerprint; empty until the backend has sent it. */
object FingerprintSource {
    @Volatile
    private var backendName: String = ""

    fun backendName(): String = backendName

    fun update(backendName: String) {
        this.backendName = backendName
    }
}
