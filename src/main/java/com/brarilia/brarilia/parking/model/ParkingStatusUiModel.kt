/*
 * Pairs a parking status with its entity and turns them into display text and Android resource
 * ids. The date methods parse createdAt and return an empty string when parsing yields null. The
 * color and title getters map the three known statuses to resources and send every other status to
 * a fallback.
 */
package com.brarilia.brarilia.parking.model

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.common.utils.DurationFormatter
import com.brarilia.brarilia.domain.parking.entity.ParkingStatus
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import java.util.Date

/** Holds presentation-ready parking status data and UI-specific formatting behavior. */
data class ParkingStatusUiModel(
    val parkingStatus: ParkingStatus,
    val entity: ParkingStatusEntity
) {
    /**
     * A null, empty or whitespace-only display name gives an empty string rather than a title with
     * a blank name.
     */
    fun getSocialTitle(context: Context): String {
        return if (!entity.socialDisplayName.isNullOrBlank()) {
            context.getString(R.string.title_by_display_name, entity.socialDisplayName)
        } else ""
    }

    /**
     * The pattern expects milliseconds and a zone offset such as Z or +02:00, and reformats the
     * date as month abbreviation, day and full weekday.
     */
    fun getFormattedDate(): String {
        val date = AppUtils.parseDateOrNull(entity.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        return date?.let { AppUtils.formatDate(it, "MMM dd - EEEE") } ?: ""
    }

    /**
     * NO_DATA returns early without parsing; otherwise the elapsed time up to now is recomputed on
     * every call.
     */
    fun getRelativeTime(context: Context): String {
        if (parkingStatus == ParkingStatus.NO_DATA) return ""

        val date = AppUtils.parseDateOrNull(entity.createdAt, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX")
        return date?.let {
            DurationFormatter.formatDuration(context = context, from = it, to = Date())
        } ?: ""
    }

    /**
     * Returns a color resource id that the caller must resolve; unknown statuses fall back to the
     * framework's transparent color.
     */
    fun getBackgroundColor(): Int {
        return when (parkingStatus) {
            ParkingStatus.A_LOT -> R.color.parking_lots_bg
            ParkingStatus.SOME -> R.color.parking_some_bg
            ParkingStatus.FULL -> R.color.parking_full_bg
            else -> android.R.color.transparent
        }
    }

    fun getTextColor(): Int {
        return when (parkingStatus) {
            ParkingStatus.A_LOT -> R.color.parking_lots
            ParkingStatus.SOME -> R.color.parking_some
            ParkingStatus.FULL -> R.color.parking_full
            else -> R.color.colors_content_default_tertiary
        }
    }

    /**
     * Any status other than the three known ones shows the no-recent-data title.
     */
    fun getTitleResId(): Int {
        return when (parkingStatus) {
            ParkingStatus.A_LOT -> R.string.title_a_lot_parking
            ParkingStatus.SOME -> R.string.title_some_parking
            ParkingStatus.FULL -> R.string.title_full_parking
            else -> R.string.title_no_recent_parking_data
        }
    }
}
