// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, which no registry
// serves): the entry point that makes traces. It keeps each trace on the device, where a test can
// read it; nothing is sent.
package com.google.firebase.perf

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import java.util.concurrent.CopyOnWriteArrayList

class FirebasePerformance private constructor() {

    /** Every trace made, in order; each holds its attributes and its start and stop times. */
    val traces: MutableList<Trace> = CopyOnWriteArrayList()

    fun newTrace(traceName: String): Trace = Trace(traceName).also { traces.add(it) }

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic
        fun getInstance(): FirebasePerformance = instance
    }
}

/** The Firebase KTX accessor, `Firebase.performance`. */
val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
