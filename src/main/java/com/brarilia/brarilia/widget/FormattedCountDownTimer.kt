/*
 * Runs a CountDownTimer that reports the readable gap between now and startTime through
 * onTimeChanged on each tick. It calls onTimeFinished once that moment has passed or the timer
 * ends.
 */
package com.brarilia.brarilia.widget

import android.os.CountDownTimer
import com.brarilia.brarilia.common.utils.TimeUtils
import java.util.Date

class FormattedCountDownTimer(
    private val startTime: Long,
    frequency: Long = 1000
) : CountDownTimer(startTime, frequency) {

    var onTimeChanged: ((String) -> Unit)? = null
    var onTimeFinished: (() -> Unit)? = null

    override fun onTick(millisUntilFinished: Long) {
        val now = Date()
        val then = Date(startTime)
        // Ignores millisUntilFinished and treats startTime as an epoch timestamp; cancel() stops
        // any later ticks.
        if (then.time - now.time > 0) {
            val diff = TimeUtils.getHumanReadableDifference(now, then)
            onTimeChanged?.invoke(diff)
        } else {
            cancel()
            onTimeFinished?.invoke()
        }
    }

    override fun onFinish() {
        onTimeFinished?.invoke()
    }
}
