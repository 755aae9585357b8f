/*
 * Lazily supplies the log text announcing incremental snapshot processing.
 */
package com.amplitude

internal val IncrementalSnapshotLogMessage = { "Processing an incremental snapshot." }
