/*
 * Maps a date to the string resource id of a salutation. It picks one of four strings by the part
 * of day that TimeUtils assigns to the date.
 */
package com.brarilia.brarilia.dashboard.mapper

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.base.Mapper
import java.util.Date

class TimeToSalutation : Mapper<Date, Int> {
    override fun mapFrom(obj: Date): Int {
        // The when has no else branch, so it must list every DayPart value.
        return when(TimeUtils.getPartOfDay(obj)) {
            TimeUtils.DayPart.MORNING -> R.string.dashboard_salutation_morning
            TimeUtils.DayPart.AFTERNOON -> R.string.dashboard_salutation_afternoon
            TimeUtils.DayPart.EVENING -> R.string.dashboard_salutation_evening
            TimeUtils.DayPart.NIGHT -> R.string.dashboard_salutation_night
        }
    }
}
