/*
 * Turns time spans into short text. formatDuration shows only the largest nonzero unit, using
 * resource strings. The append helpers build multi-unit strings inside a StringBuilder that the
 * caller owns.
 */
package com.brarilia.brarilia.common.utils

import android.content.Context
import com.brarilia.brarilia.common.R
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DurationFormatter {

    fun formatDuration(context: Context, from: Date, to: Date): String {
        // If to is before from, every part is zero or negative, so the result is an empty string.
        var durationMillis = to.time - from.time

        val days =
            TimeUnit.MILLISECONDS.toDays(durationMillis)
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis) %
                TimeUnit.HOURS.toMinutes(1)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) %
                TimeUnit.MINUTES.toSeconds(1)

        // Only the largest nonzero unit is shown. For example, 90,061,000 ms is 1 day, 1 hour, 1
        // minute and 1 second, and yields just the day string.
        return when {
            days > 0 -> context.resources.getQuantityString(R.plurals.day_full, days.toInt(), days.toInt())
            hours > 0 -> context.resources.getQuantityString(R.plurals.hours_full, hours.toInt(), hours.toInt())
            minutes > 0 -> context.resources.getString(R.string.title_min, minutes.toInt())
            seconds > 0 -> context.resources.getString(R.string.title_sec, seconds.toInt())
            else -> ""
        }
    }

    fun appendUnit(value: Int, displayUnit: String, builder: StringBuilder) {
        // Once the builder has text, later values are zero-padded even when zero; with units "h"
        // and "m", 1 then 5 gives "1h05m". A leading zero is skipped.
        val text = when {
            builder.isNotEmpty() -> String.format(Locale.US, "%02d%s", value, displayUnit)
            value > 0 -> String.format(Locale.US, "%d%s", value, displayUnit)
            else -> ""
        }
        builder.append(text)
    }

    fun appendUnitWithSpace(builder: StringBuilder, itemsRemaining: Int, value: Int, displayUnit: String) {
        val text = when {
            // Nothing is appended while itemsRemaining is 1 or more.
            builder.isNotEmpty() && itemsRemaining < 1 -> String.format(Locale.US, "%02d%s ", value, displayUnit)
            value > 0 && itemsRemaining < 1 -> String.format(Locale.US, "%d%s ", value, displayUnit)
            else -> ""
        }
        builder.append(text)
    }
}
