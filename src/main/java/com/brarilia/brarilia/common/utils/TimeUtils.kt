/*
 * Performs date arithmetic and elapsed-time checks using Calendar in the default time zone and
 * TimeUnit on millisecond differences. Differences are split into days, hours, minutes and
 * seconds, then shown either as compact text or as a single localized unit from Android resources.
 * TimeUnit conversions truncate toward zero, so every count here is a whole, rounded-down unit.
 */
package com.brarilia.brarilia.common.utils

import android.content.Context
import com.brarilia.brarilia.common.R
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object TimeUtils {

    /** How long a view takes to fade in or out, in milliseconds. */
    const val ANIMATION_DURATION_MILLIS = 300L

    enum class DayPart {
        MORNING, AFTERNOON, EVENING, NIGHT
    }

    fun addHours(date: Date, hours: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.HOUR_OF_DAY, hours)
        return calendar.time
    }

    /**
     * Hours map as 0–11 morning, 12–17 afternoon, 18–22 evening, and only 23 to night.
     */
    fun getPartOfDay(date: Date): DayPart {
        return Calendar.getInstance().run {
            time = date
            when (get(Calendar.HOUR_OF_DAY)) {
                in 0..11 -> DayPart.MORNING
                in 12..17 -> DayPart.AFTERNOON
                in 18..22 -> DayPart.EVENING
                else -> DayPart.NIGHT
            }
        }
    }

    /**
     * Each unit is the remainder after the larger ones: 90,061,000 ms gives "1d 1h 1m 1s ", with a
     * trailing space. Zero units are skipped, so exactly one hour gives "1h ".
     */
    fun getHumanReadableDifference(from: Date, to: Date): String {
        val difference = to.time - from.time
        val days = TimeUnit.MILLISECONDS.toDays(difference)
        val hours = TimeUnit.MILLISECONDS.toHours(difference) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) %  TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(difference) % TimeUnit.MINUTES.toSeconds(1)
        return StringBuilder().apply {
            if (days > 0) {
                append("${days}d ")
            }
            if (hours > 0) {
                append("${hours}h ")
            }
            if (minutes > 0) {
                append("${minutes}m ")
            }
            // Seconds also print when every larger unit is zero, so a zero difference gives "0s "
            // instead of an empty string.
            if (seconds > 0 || days <= 0 && hours <= 0 && minutes <= 0) {
                append("${seconds}s ")
            }
        }.toString()
    }

    /**
     * Shows only the largest non-zero unit through resources; anything under one second, including
     * negative differences, yields "".
     */
    fun getHumanReadableDifference(context: Context, from: Date, to: Date): String {
        val difference = to.time - from.time
        val days = TimeUnit.MILLISECONDS.toDays(difference)
        val hours = TimeUnit.MILLISECONDS.toHours(difference) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(difference) %  TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(difference) % TimeUnit.MINUTES.toSeconds(1)
        return if (days > 0) {
            context.resources.getQuantityString(R.plurals.day_full, days.toInt(), days.toInt())
        } else if (hours > 0) {
            context.resources.getQuantityString(R.plurals.hours_full, hours.toInt(), hours.toInt())
        } else if (minutes > 0){
            context.resources.getString(R.string.title_min, minutes.toInt())
        } else if (seconds > 0){
            context.resources.getString(R.string.title_sec, seconds.toInt())
        } else {
            ""
        }
    }

    /**
     * Truncates, so a 47-hour gap counts as 1 day.
     */
    fun differenceInDays(from: Date, to: Date): Long {
        val difference = to.time - from.time
        return TimeUnit.MILLISECONDS.toDays(difference)
    }

    /**
     * Both arguments are epoch milliseconds, not seconds.
     */
    fun differenceInSeconds(from: Long, to: Long): Long {
        val difference = to - from
        return TimeUnit.MILLISECONDS.toSeconds(difference)
    }

    /**
     * Compares against the current time; a null date always counts as not elapsed.
     */
    fun hasElapsedDays(date: Date?, days: Int): Boolean {
        return if (date != null) {
            val difference = Date().time - date.time
            TimeUnit.MILLISECONDS.toDays(difference) >= days
        } else false
    }

    fun hasElapsedWeeks(date: Date?, weeks: Int): Boolean {
        return if (date != null) {
            val difference = Date().time - date.time
            // Weeks are checked as whole days, so 2 weeks means at least 14 full days.
            TimeUnit.MILLISECONDS.toDays(difference) >= weeks * 7
        } else false
    }



}
