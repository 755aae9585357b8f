/*
 * Supplies, lazily, a log line reporting an average snapshot duration.
 */
package com.amplitude

internal val AverageSnapshotDurationMessage =
    { "===== Average snapshot duration: ${EventStatsRecorder.sampleRate / EventStatsRecorder.maxDepth}ms =====" }
