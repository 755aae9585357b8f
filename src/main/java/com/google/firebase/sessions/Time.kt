package com.google.firebase.sessions

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.Serializable

/**
 * A time in milliseconds, also exposed in microseconds and seconds.
 */
@Serializable
public data class Time(val ms: Long) {
    /**
     * Overflows Long once ms exceeds Long.MAX_VALUE / 1000.
     */
    public val us: Long = ms * 1000
    /**
     * Truncates toward zero: 1999 ms gives 1, -1500 gives -1.
     */
    public val seconds: Long = ms / 1000
    public operator fun minus(time: Time): Duration = (ms - time.ms).toDuration(DurationUnit.MILLISECONDS)
}
