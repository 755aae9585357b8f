/*
 * Extension helpers that tag a Trace with a status property of successful, failed or empty and
 * then end it. In each helper the status is added before end is called.
 */
@file:JvmName("PerformanceTrackerKt")

package com.brarilia.brarilia.domain.base

import com.brarilia.brarilia.domain.base.Properties.STATUS
import com.brarilia.brarilia.domain.base.Values.EMPTY
import com.brarilia.brarilia.domain.base.Values.FAILED
import com.brarilia.brarilia.domain.base.Values.SUCCESSFUL

fun Trace.endSuccessfully() {
    addProperty(STATUS, SUCCESSFUL)
    end()
}

fun Trace.endFailed() {
    addProperty(STATUS,FAILED)
    end()
}

fun Trace.endEmpty() {
    addProperty(STATUS, EMPTY)
    end()
}
