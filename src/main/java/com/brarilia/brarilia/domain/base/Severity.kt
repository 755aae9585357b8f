/*
 * Trace severity levels; LOG is the default that PerformanceTracker uses.
 */
package com.brarilia.brarilia.domain.base

enum class Severity {
    LOG,
    DEBUG
}
