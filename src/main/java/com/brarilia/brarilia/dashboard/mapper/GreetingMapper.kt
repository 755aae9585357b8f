/*
 * Maps a Date to the string resource of a time-of-day greeting, using the hour of that Date in the
 * device's default time zone.
 */
package com.brarilia.brarilia.dashboard.mapper

import com.brarilia.brarilia.R
import com.brarilia.brarilia.common.utils.TimeUtils.DayPart
import com.brarilia.brarilia.domain.base.Mapper
import java.util.Calendar
import java.util.Date

abstract class GreetingMapper : Mapper<Date, Int> {

    companion object {
        /**
         * JvmStatic lets Java callers call getSalutationStringRes on GreetingMapper directly.
         */
        @JvmStatic
        fun getSalutationStringRes(date: Date): Int {
            val calendar = Calendar
                .getInstance()
                .apply {
                    time = date
                }
            val hourOfDay = calendar[Calendar.HOUR_OF_DAY]

            // The ranges are inclusive, so 16:59 (hour 16) gives afternoon. The else branch covers
            // 21–23 and 0–3, so 03:30 gives night.
            val dayPart = when(hourOfDay) {
                in 4..11 -> DayPart.MORNING
                in 12..16 -> DayPart.AFTERNOON
                in 17..20 -> DayPart.EVENING
                else -> DayPart.NIGHT
            }

            val greetingRes = when (dayPart) {
                DayPart.MORNING -> R.string.dashboard_salutation_morning
                DayPart.AFTERNOON -> R.string.dashboard_salutation_afternoon
                DayPart.EVENING -> R.string.dashboard_salutation_evening
                DayPart.NIGHT -> R.string.dashboard_salutation_night
            }

            return greetingRes
        }
    }
}
