package com.brarilia.brarilia.common.timeutils

/** How long a map message stays up, in milliseconds, as Android's short and long toasts. */
object Durations {
    const val SHORT = 2_000L
    const val LONG = 3_500L
}

/** The default time a remote fetch may take, in milliseconds. */
val DEFAULT_TIMEOUT_MILLIS = TimeDurations.TEN_SECONDS

/** common.utils.TimeUtils under the package some screens import it from. */
typealias TimeUtils = com.brarilia.brarilia.common.utils.TimeUtils
