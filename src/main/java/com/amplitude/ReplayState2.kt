/*
 * Holds mutable replay state: a recording flag, the last touch point, the pending touch moves of
 * the current gesture with their down time, and the tracked views with their registered listeners.
 * untrackView undoes tracking by dropping the view and detaching its listeners.
 */
package com.amplitude

import android.graphics.Point
import android.view.View
import java.util.concurrent.CopyOnWriteArrayList

internal class ReplayState2 {
    /**
     * Volatile so a change made on one thread is seen by readers on other threads.
     */
    @Volatile
    var isRecording: Boolean = false
    var observer: ViewNode? = null
    var lastTouchPoint: Point? = null

    var downTime: Long? = null
    /**
     * Swapped for a fresh list, not cleared, when a gesture ends, so earlier lists stay with their
     * store task.
     */
    var events: ArrayList<TouchPoint> = ArrayList()

    val trackedViews: ArrayList<View> = ArrayList()
    val viewListeners: HashMap<View, ReplayListenersHolder> = HashMap()

    // Detaches the draw, layout and touch listeners registered for the view.
    fun untrackView(view: View) {
        trackedViews.remove(view)

        val listenersHolder = viewListeners[view]
        if (listenersHolder != null) {
            view.viewTreeObserver.removeOnPreDrawListener(listenersHolder.drawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(listenersHolder.layoutListener)

            val window = listenersHolder.window
            (com.facebook.appevents.o.t(window).a as CopyOnWriteArrayList<Any?>).remove(listenersHolder.touchListener)

            viewListeners.remove(view)
        }
    }
}
