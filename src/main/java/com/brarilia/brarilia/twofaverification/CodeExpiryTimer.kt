/*
 * Each tick recomputes the code-sent message from the wall clock against a fixed expiration time,
 * ignoring the tick's own argument, and writes it into the activity's view binding; it cancels
 * itself after showing the ten-minute text.
 */
package com.brarilia.brarilia.twofaverification

import android.os.CountDownTimer
import android.view.View
import com.brarilia.brarilia.R
import java.util.Date
import java.util.concurrent.TimeUnit

/** Countdown timer for updating message under code entry input. */
internal class CodeExpiryTimer(
  private val activity: TwoFaVerificationCodeActivity,
  private val expirationTime: Date,
  millisInFuture: Long,
  countDownInterval: Long,
) : CountDownTimer(millisInFuture, countDownInterval) {
  override fun onTick(p0: Long) {
    val timeNow = Date()

    val differenceInMs = timeNow.time - expirationTime.time
    val remainingTimeSecs = TimeUnit.MILLISECONDS.toSeconds(differenceInMs * -1)
    // Whole seconds left are divided by 60 and taken from 10: with 390 seconds to expiry, 390 / 60
    // = 6 and the message shows 4; a negative result changes nothing.
    val remainingTime = 10 - (remainingTimeSecs / 60).toInt()

    if (remainingTime == 0) {
      activity.viewBinding.textCodeSent.setText(R.string.title_code_sent_more_than_ten_minutes)
      activity.viewBinding.textCodeSent.visibility = View.VISIBLE
      cancel()
    } else if (remainingTime > 0) {
      val sentText = activity.resources.getQuantityString(R.plurals.code_sent, remainingTime, remainingTime)
      activity.viewBinding.textCodeSent.text = sentText
      activity.viewBinding.textCodeSent.visibility = View.VISIBLE
    }
  }

  override fun onFinish() {
  }
}
