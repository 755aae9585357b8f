/*
 * Runs as a task that turns a list of moves and one MotionEvent into interactions and stores them
 * for the session replay. Ids come from the shared snapshotSequence. The move batch draws its id
 * first, so it gets the lower id. The list is stored only when it has entries.
 */
package com.amplitude

import android.view.MotionEvent
import com.amplitude.android.sessionreplay.SessionReplay

class TouchEventStoreTask(
  val moves: ArrayList<Any?>,
  val moveTimestamp: Long?,
  val sessionReplay: SessionReplay,
  val event: MotionEvent,
  val eventTimestamp: Long,
) : Runnable {
  override fun run() {
    val pair = mutableListOf<Interaction>()

    // A move interaction is added only when there are moves and also a timestamp for them.
    if (moves.isNotEmpty() && moveTimestamp != null) {
      val timestamp = moveTimestamp
      val id = sessionReplay.snapshotSequence.incrementAndGet()
      val data = Interaction(3, timestamp, TouchMoveData(moves), id)
      pair.add(data)
    }

    // This id is drawn even when the action maps to no touch event, so the sequence can skip
    // numbers.
    val id = sessionReplay.snapshotSequence.incrementAndGet()

    val touchEvent = run {
      // Interaction codes for touch down, up and cancel
      val type = when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> 7
        MotionEvent.ACTION_UP -> 9
        MotionEvent.ACTION_CANCEL -> 10
        else -> return@run null
      }
      if (event.pointerCount >= 1) {
        val x = androidx.compose.ui.platform.coreshims.b.a(event).toInt()
        val y = androidx.compose.ui.platform.coreshims.b.c(event).toInt()
        TouchEvent(0, type, x, y)
      } else {
        null
      }
    }
    if (touchEvent != null) {
      pair.add(Interaction(3, eventTimestamp, touchEvent, id))
    }

    if (pair.isNotEmpty()) {
      sessionReplay.storeEventsForSession(pair, sessionReplay.sessionId)
    }
  }
}
