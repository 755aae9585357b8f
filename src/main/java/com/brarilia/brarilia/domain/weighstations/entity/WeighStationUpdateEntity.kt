/*
 * Status update of a weigh station whose equality tolerates close creation times, with a hash kept
 * consistent with that.
 */
package com.brarilia.brarilia.domain.weighstations.entity

import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

data class WeighStationUpdateEntity(
    val status: WeighStationStatus,
    val verified: Boolean? = false,
    val createdAt: Date? = null,
    val socialDisplayName: String?
) {
    @Override
    override fun equals(other: Any?): Boolean {
        if (other is WeighStationUpdateEntity) {
            val otherTime = other.createdAt
            val time = createdAt
            // Creation times within a minute of each other count as the same update
            return other.verified == verified && other.status == status && (
                if (otherTime != null && time != null) {
                    // toMinutes truncates, so a 119,000 ms gap yields 1 and counts as equal, while
                    // 120,000 ms yields 2.
                    TimeUnit.MILLISECONDS.toMinutes(abs(otherTime.time - time.time)) <= 1
                } else {
                    // With a missing time, two updates match only when both times are null.
                    otherTime == time
                }
                )
        }
        return false
    }

    // socialDisplayName is left out, as in equals
    override fun hashCode(): Int {
        var result = (verified?.hashCode() ?: 0) * 31
        result = (status.hashCode() + result) * 31
        // Only the presence of createdAt is hashed, so updates equal under the time tolerance
        // still hash alike.
        return result + (if (createdAt == null) 0 else 1)
    }

    fun isOpened(): Boolean {
        return when (status) {
            WeighStationStatus.OPEN, WeighStationStatus.ACTIVELY_MONITORED -> true
            else -> false
        }
    }
}
