/*
 * Runs its flusher's flushEvents directly when invoked on the main thread; otherwise it posts that
 * call through the flusher's handler.
 */
package com.dalratix.idplus.device.internal.behavior.manager

import android.os.Looper

internal class FlushTask(private val flusher: EventFlusher) : () -> Unit {
    override fun invoke() = flushOnMainThread()

    private fun flushOnMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            flusher.flushEvents()
            return
        }
        flusher.handler.post { flusher.flushEvents() }
    }
}
