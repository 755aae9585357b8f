/*
 * Starts or stops session replay while holding a shared mutex. Mode 0 attaches all listeners and
 * marks replay started; any other mode detaches them, flushes and marks replay stopped.
 */
package com.amplitude

import com.amplitude.android.sessionreplay.SessionReplay
import kotlinx.coroutines.sync.withLock

class SessionReplayToggleLambda(
    val sessionReplay: SessionReplay,
    val mode: Int
) {
    /**
     * Holding startMutex turns the isStarted check and its update into one step, so two toggles
     * made through this class cannot interleave.
     */
    suspend operator fun invoke(): Unit =
        sessionReplay.startMutex.withLock {
            if (mode == 0) {
                // A repeated start is a no-op once isStarted is true, and likewise a repeated stop
                // once it is false.
                if (!sessionReplay.isStarted) {
                    sessionReplay.sessionReplayLogger.debug("starting...")
                    sessionReplay.attachAllListeners()
                    sessionReplay.isStarted = true
                }
            } else {
                if (sessionReplay.isStarted) {
                    sessionReplay.sessionReplayLogger.debug("stopping...")
                    sessionReplay.detachAllListeners()
                    sessionReplay.flush()
                    sessionReplay.isStarted = false
                }
            }
        }
}
