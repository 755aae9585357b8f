/*
 * Creates traces by name, with severity defaulting to LOG when it is left out.
 */
package com.brarilia.brarilia.domain.base

interface PerformanceTracker {
    fun create(traceName: String, severity: Severity = Severity.LOG): Trace
    fun startTrace(traceName: String, severity: Severity = Severity.LOG): Trace
}
