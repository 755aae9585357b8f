/*
 * Records touch gestures for session replay while passing every event on through the given
 * dispatch. While recording, move events accumulate as TouchPoints in the shared replay state, and
 * the first move of a gesture stamps its wall-clock down time. A down, up or cancel event hands
 * the collected moves and down time to a background store task and resets that state for the next
 * gesture.
 */
package com.amplitude

import android.os.SystemClock
import android.view.MotionEvent
import com.amplitude.android.sessionreplay.SessionReplay

class TouchEventInterceptor(
    private val sessionReplay: SessionReplay,
) {
    fun interceptTouchEvent(
        motionEvent: MotionEvent,
        dispatch: androidx.compose.foundation.text.l0,
    ): curtains.e {
        val sessionReplay = sessionReplay
        if (sessionReplay.shouldRecord()) {
            when (motionEvent.actionMasked) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL,
                -> {
                    // event times are uptime based; shift them to wall-clock time
                    val offset = System.currentTimeMillis() - SystemClock.uptimeMillis()
                    // For example, event time 5,000 with an offset of 1,000,000 gives a wall-clock
                    // time of 1,005,000.
                    val time = motionEvent.eventTime + offset

                    // The list and down time are captured before the reset, so the task owns the
                    // old list while later moves fill a new one.
                    val touchMoves = sessionReplay.replayState.events
                    val moveTimestamp = sessionReplay.replayState.downTime
                    sessionReplay.replayState.events = ArrayList()
                    sessionReplay.replayState.downTime = null

                    // MotionEvent.obtain makes a copy, since the original may be recycled after
                    // dispatch while the task runs later on another thread.
                    sessionReplay.backgroundProcessor.submit(
                        TouchEventStoreTask(
                            touchMoves,
                            moveTimestamp,
                            sessionReplay,
                            MotionEvent.obtain(motionEvent),
                            time,
                        ),
                    )
                }
                MotionEvent.ACTION_MOVE -> {
                    // Only the first move of a gesture sets the down time; later moves keep it
                    // until the next down, up or cancel clears it.
                    if (sessionReplay.replayState.downTime == null) {
                        val offset = System.currentTimeMillis() - SystemClock.uptimeMillis()
                        val time = motionEvent.downTime + offset
                        sessionReplay.replayState.downTime = time
                    }

                    // The point's time is relative to the gesture start, e.g. event time 1,250 and
                    // down time 1,000 give 250; with no pointers no point is stored.
                    val movePoint =
                        if (motionEvent.pointerCount < 1) {
                            null
                        } else {
                            TouchPoint(
                                androidx.compose.ui.platform.coreshims.b.a(motionEvent).toInt(),
                                androidx.compose.ui.platform.coreshims.b.c(motionEvent).toInt(),
                                0,
                                motionEvent.eventTime - motionEvent.downTime,
                            )
                        }

                    if (movePoint != null) {
                        sessionReplay
                            .replayState.events
                            .add(movePoint)
                    }

                    return dispatch.invoke(motionEvent) as curtains.e
                }
            }
        }

        // Reached when not recording, after down, up or cancel, and for any other action such as a
        // second pointer going down.
        return dispatch.invoke(motionEvent) as curtains.e
    }
}
