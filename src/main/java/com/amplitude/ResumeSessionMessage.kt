package com.amplitude

/**
 * Singleton message provider for resuming session replay.
 */
internal object ResumeSessionMessage : () -> String {
    /**
     * A singleton function object means the message string is only produced when it is invoked.
     */
    override fun invoke(): String = "No longer in low memory state, resuming session replay"
}
