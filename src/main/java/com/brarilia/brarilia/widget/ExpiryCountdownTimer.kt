/*
 * Builds a text countdown to a fixed end time and hands it to listeners once per second. Each
 * onTick reads the application's clock, subtracts that from endTimeMillis, splits the difference
 * into units, and joins them with localized suffixes through DurationFormatter before passing the
 * string to tickListener. When no time is left, the timer cancels itself and calls finishListener.
 * The Android onFinish callback also calls finishListener, so both paths end in the same listener.
 * The class never calls start, so its owner must set the listeners and then start it.
 */
package com.brarilia.brarilia.widget

import android.os.CountDownTimer
import com.brarilia.brarilia.BrariliaApplication
import com.brarilia.brarilia.common.R
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.common.utils.DurationFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Mode 0 shows days, hours, minutes and seconds. Any other mode drops days. The remaining time
 * comes from the kronosClock.getCurrentTimeMs() reading, not from millisUntilFinished.
 */
class ExpiryCountdownTimer(private val application: BrariliaApplication, private val endTimeMillis: Long, private val mode: Int) :
    CountDownTimer(endTimeMillis, TimeDurations.ONE_SECOND) {

    /**
     * Gets the formatted remaining time on every tick that still has time left. While it is null,
     * the string is built but dropped.
     */
    var tickListener: ((String) -> Unit)? = null
    /**
     * Can be called from onFinish or from the expired branch of onTick. After cancel,
     * CountDownTimer does not call onFinish, so it runs once per path taken.
     */
    var finishListener: (() -> Unit)? = null
    /**
     * The clock is taken once, at construction, and read again on every tick.
     */
    private val kronosClock = application.kronosClock
    override fun onFinish() {
        finishListener?.invoke()
    }

    override fun onTick(millisUntilFinished: Long) {
        // The two branches differ only in whether days are shown and which formatter calls join
        // the units.
        when (mode) {
            0 -> {
                val currentLocalTime = Date(kronosClock.getCurrentTimeMs())
                // The check is strictly positive, so a tick landing exactly on the end time goes
                // to the cancel branch.
                if (endTimeMillis - currentLocalTime.time > 0) {
                    // Remaining time until the end, split into days, hours, minutes and seconds
                    val endTime = Date(endTimeMillis)
                    val remainingMillis = endTime.time - currentLocalTime.time
                    val unit = TimeUnit.MILLISECONDS
                    // Example: remainingMillis 90,061,000 gives 1 day, toHours 25 % 24 = 1,
                    // toMinutes 1501 % 60 = 1 and toSeconds 90061 % 60 = 1.
                    val days = unit.toDays(remainingMillis)
                    val elapsedHours = unit.toHours(remainingMillis) % 24
                    val elapsedMinutes = unit.toMinutes(remainingMillis) % TimeUnit.HOURS.toMinutes(1)
                    val elapsedSeconds = unit.toSeconds(remainingMillis) % TimeUnit.MINUTES.toSeconds(1)

                    val timeStringBuilder = StringBuilder()
                    val daysSuffix = application.getString(R.string.days_abbreviation)
                    // Units are appended in order from days to seconds. The Long counts are
                    // narrowed to Int for the formatter.
                    DurationFormatter.appendUnit(days.toInt(), daysSuffix, timeStringBuilder)
                    val hoursSuffix = application.getString(R.string.hours_abbreviation)
                    DurationFormatter.appendUnit(elapsedHours.toInt(), hoursSuffix, timeStringBuilder)
                    val minutesSuffix = application.getString(R.string.minutes_abbreviation)
                    DurationFormatter.appendUnit(elapsedMinutes.toInt(), minutesSuffix, timeStringBuilder)
                    val secondsSuffix = application.getString(R.string.seconds_abbreviation)
                    DurationFormatter.appendUnit(elapsedSeconds.toInt(), secondsSuffix, timeStringBuilder)
                    val timeString = timeStringBuilder.toString()
                    tickListener?.invoke(timeString)

                } else {
                    // Cancelling stops any further ticks. finishListener is then called here
                    // directly, because a cancelled CountDownTimer skips onFinish.
                    cancel()
                    finishListener?.invoke()

                }
            }
            else -> {
                val currentLocalTime = Date(kronosClock.getCurrentTimeMs())
                if (endTimeMillis - currentLocalTime.time > 0) {
                    // Remaining time until the end, split into hours, minutes and seconds
                    val endTime = Date(endTimeMillis)
                    val remainingMillis = endTime.time - currentLocalTime.time
                    val unit = TimeUnit.MILLISECONDS
                    // The hours are taken modulo 24 with no day field beside them. For example,
                    // 25h 01m 01s remaining shows as 1 hour, 1 minute and 1 second.
                    val elapsedHours = unit.toHours(remainingMillis) % 24
                    val elapsedMinutes = unit.toMinutes(remainingMillis) % TimeUnit.HOURS.toMinutes(1)
                    val elapsedSeconds = unit.toSeconds(remainingMillis) % TimeUnit.MINUTES.toSeconds(1)

                    val timeStringBuilder = StringBuilder()
                    val hoursSuffix = application.getString(R.string.hours_abbreviation)
                    val hours = elapsedHours.toInt()
                    DurationFormatter.appendUnit(hours, hoursSuffix, timeStringBuilder)
                    val minutesSuffix = application.getString(R.string.minutes_abbreviation)
                    // Minutes and seconds go through appendUnitWithSpace, which also receives the
                    // hour count. The hours themselves use appendUnit.
                    DurationFormatter.appendUnitWithSpace(timeStringBuilder, hours, elapsedMinutes.toInt(), minutesSuffix)
                    val secondsSuffix = application.getString(R.string.seconds_abbreviation)
                    DurationFormatter.appendUnitWithSpace(timeStringBuilder, hours, elapsedSeconds.toInt(), secondsSuffix)

                    val timeString = timeStringBuilder.toString()

                    tickListener?.invoke(timeString)
                } else {
                    cancel()
                    finishListener?.invoke()
                }
            }
        }
    }
}

/** The checkout's name for this timer. */
typealias ReservationCountDownTimer = ExpiryCountdownTimer
