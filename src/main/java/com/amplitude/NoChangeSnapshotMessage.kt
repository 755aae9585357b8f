/*
 * Lazily supplies the log text for skipping an unchanged incremental snapshot.
 */
package com.amplitude

internal val NoChangeSnapshotMessage = { "No changes in incremental snapshot. Skipping." }
