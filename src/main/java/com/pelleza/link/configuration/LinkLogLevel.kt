package com.pelleza.link.configuration

import android.util.Log

/** The least severe Link event that is written to the log, by android.util.Log's priorities. */
enum class LinkLogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT)
}
