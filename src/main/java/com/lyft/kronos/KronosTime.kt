package com.lyft.kronos

/**
 * Time reported by the clock, with the time since the last NTP sync when it is known.
 */
data class KronosTime(
    val posixTimeMs: Long,
    val timeSinceLastNtpSyncMs: Long?
)
