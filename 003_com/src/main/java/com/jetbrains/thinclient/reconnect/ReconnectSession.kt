package com.jetbrains.thinclient.reconnect

/** The backend session the client is connected to; replaced on each reconnection. */
class ReconnectSession(
    private val sessionId: String,
    private val backendBuildNumber: String?,
    private val controllerMode: Boolean,
) {
    fun sessionId(): String = sessionId
    fun backendBuildNumber(): String? = backendBuildNumber
    fun isControllerMode(): Boolean = controllerMode

    companion object {
        @Volatile
        private var current: ReconnectSession? = null

        fun current(): ReconnectSession = current ?: throw IllegalStateException("not connected to a backend")

        /** Makes [session] the current one, when a connection is established. */
        fun start(session: ReconnectSession) {
            current = session
        }
    }
}
