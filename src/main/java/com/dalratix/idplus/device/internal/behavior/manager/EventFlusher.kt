package com.dalratix.idplus.device.internal.behavior.manager

import android.os.Handler

/** Sends what capture has buffered, on the thread of its handler. */
internal interface EventFlusher {
    val handler: Handler
    fun flushEvents()
}
