/*
 * Creates FirebaseTrace objects from a name and severity. startTrace is create followed by start,
 * so anyone who calls create directly must call start before ending the trace.
 */
package com.brarilia.brarilia.analytics.firebase

import com.brarilia.brarilia.domain.base.PerformanceTracker
import com.brarilia.brarilia.domain.base.Severity
import com.brarilia.brarilia.domain.base.Trace

class FirebasePerformanceTracker : PerformanceTracker {
    override fun create(traceName: String, severity: Severity): Trace {
        return FirebaseTrace(traceName, severity)
    }

    override fun startTrace(traceName: String, severity: Severity): Trace {
        return create(traceName, severity).apply {
            start()
        }
    }
}
