package com.brarilia.brarilia.domain.checkout.entity

/**
 * How long ago the last purchase was, split into the hours, minutes and seconds that the toast
 * shows. Minutes are shown only below maxRange hours.
 */
data class LastTransactionTimeInfoEntity(
    val timeAgoSec: Int,
    val maxRange: Int = MAX_RANGE_HOURS
) {
    val hours: Int get() = timeAgoSec / 3600

    val minutes: Int get() = timeAgoSec % 3600 / 60

    val seconds: Int get() = timeAgoSec % 60

    private companion object {
        const val MAX_RANGE_HOURS = 24
    }
}
