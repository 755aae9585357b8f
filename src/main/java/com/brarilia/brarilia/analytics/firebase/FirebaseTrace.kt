/*
 * Times a named operation between start and end. For Severity.LOG only, it also mirrors the
 * operation to a Firebase Performance trace and an Embrace span. start must run before end because
 * it sets startTime, and under LOG also before addProperty because it sets the lateinit
 * firebaseTrace; either field throws if read first. Other severities only log the elapsed
 * milliseconds.
 */
package com.brarilia.brarilia.analytics.firebase

import android.util.Log
import com.google.firebase.Firebase
import com.google.firebase.perf.performance
import com.brarilia.brarilia.domain.base.Severity
import com.brarilia.brarilia.domain.base.Trace
import io.embrace.android.embracesdk.Embrace
import io.embrace.android.embracesdk.internal.otel.spans.l
import io.embrace.android.embracesdk.spans.b
import kotlin.properties.Delegates

class FirebaseTrace(
    private val traceName: String,
    private val severity: Severity
) :
    Trace {
    private lateinit var firebaseTrace: com.google.firebase.perf.metrics.Trace
    private var embraceSpan: b? = null
    /**
     * Holds every property added under LOG severity, including non-String values that are never
     * sent to Firebase.
     */
    private val attributes = lazy { mutableMapOf<String, Any>() }
    private var startTime: Long by Delegates.notNull()

    override fun addProperty(key: String, value: Any) {
        if (severity == Severity.LOG) {
            // Only String values go to Firebase and the span; values of other types are kept only
            // in attributes.
            when (value) {
                is String -> {
                    firebaseTrace.putAttribute(key, value)
                    embraceSpan?.let { (it as l).d(key, value) }
                }
            }
            attributes.value[key] = value
        }
    }

    override fun end() {
        val endTime = System.currentTimeMillis()
        // For example, a start at 1000 ms and an end at 1250 ms logs "name duration: 250ms".
        val duration = endTime - startTime
        if (severity == Severity.LOG) {
            firebaseTrace.stop()
            embraceSpan?.let { (it as l).A(null, null) }
        }
        Log.d("Performance Tracker", "$traceName duration: ${duration}ms")
    }

    override fun start() {
        startTime = System.currentTimeMillis()
        if (severity == Severity.LOG) {
            val performance = Firebase.performance
            firebaseTrace = performance.newTrace(traceName)
            firebaseTrace.start()
            embraceSpan = Embrace.getInstance().startSpan(traceName, io.embrace.android.embracesdk.spans.a.NONE)
        }
    }
}
