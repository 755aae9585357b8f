/*
 * Drives the code screen's textCodeSent label from a CountDownTimer. On each tick it works out the
 * time left until expirationTime from the wall clock, not from millisUntilFinished, and shows it
 * as a plural minutes message. onFinish does nothing, so the label only stops changing when the
 * timer is cancelled.
 */
package com.brarilia.brarilia.verification

import android.os.CountDownTimer
import android.view.View
import com.brarilia.brarilia.R
import java.util.Date
import java.util.concurrent.TimeUnit

class ExpirationCountdownTimer(
    private val activity: VerificationCodeActivity,
    private val expirationTime: Date,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        val now = Date().time
        // Example: with 570 seconds left, the division gives 9 whole minutes, so minutesToGo is 1.
        // A negative result matches neither branch and leaves the label as it was.
        val restOfTheTime = expirationTime.time - now

        // Whole minutes elapsed out of the ten-minute validity window
        val minutesToGo = 10 - TimeUnit.MILLISECONDS.toSeconds(restOfTheTime).div(60).toInt()

        activity.apply {
            if (minutesToGo == 0) {
                viewBinding.textCodeSent.setText(R.string.title_code_sent_more_than_ten_minutes)
                viewBinding.textCodeSent.visibility = View.VISIBLE
                this@ExpirationCountdownTimer.cancel()
            } else if (minutesToGo > 0) {
                viewBinding.textCodeSent.apply {
                    text = activity.resources.getQuantityString(
                        R.plurals.code_sent,
                        minutesToGo,
                        minutesToGo
                    )
                    visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onFinish() {
    }
}
