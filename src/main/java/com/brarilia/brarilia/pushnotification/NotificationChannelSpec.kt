/*
 * Defines the one weigh station visit channel. The id and group key are fixed, and only the icon,
 * name and color resources change from one instance to the next. The notifier reads these fields.
 */
package com.brarilia.brarilia.pushnotification

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class NotificationChannelSpec(
    @DrawableRes val smallIconResId: Int,
    @StringRes val nameResId: Int,
    @ColorRes val colorResId: Int,
) {
    val id = "weigh_station_visit_notif"
    val groupKey = "com.brarilia.brarilia.weighstationvisit"

    // Hash covers the full channel definition, including its fixed settings
    override fun hashCode(): Int {
        // The data class equals compares only the three constructor resources. Every other term
        // here is a constant, so equal specs still hash the same.
        var result = id.hashCode()
        result = 31 * result + 1 // priority
        result = 31 * result + 4 // importance
        result = 31 * result + true.hashCode() // autoCancel
        result = 31 * result + groupKey.hashCode()
        result = 31 * result + 1000 // groupSummaryId
        result = 31 * result + smallIconResId
        result = 31 * result + nameResId
        result = 31 * result + 0 // description
        result = 31 * result + colorResId
        return result
    }

    /**
     * The fixed values printed here match the constants folded into hashCode, so keep the two in
     * step.
     */
    override fun toString(): String =
        "NotificationChannel(id=$id, priority=1, importance=4, autoCancel=true, groupKey=$groupKey, " +
            "groupSummaryId=1000, smallIcon=$smallIconResId, name=$nameResId, description=null, color=$colorResId)"
}
