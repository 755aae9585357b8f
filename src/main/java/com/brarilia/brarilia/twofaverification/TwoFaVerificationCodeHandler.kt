/*
 * Dispatches the verification code screen's callbacks by kind: 0 fills the four digit boxes from a
 * retrieved code, 1 reacts to verification results, 2 reacts to code-initiation states, and any
 * other value registers the SMS receiver. Each branch casts its argument to the type it expects,
 * so a handler built with one kind must only be fed values of that type. Results drive the
 * activity's progress, messages and finish. Initiation states also store the challenge id that
 * verification later reads, and they restart the expiry timer.
 */
package com.brarilia.brarilia.twofaverification

import android.app.Activity
import android.content.IntentFilter
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.RealTwoFaInvalidCode
import com.brarilia.brarilia.analytics.RealTwoFaScreenFailureEvent
import com.brarilia.brarilia.analytics.RealTwoFaScreenSuccessEvent
import com.brarilia.brarilia.analytics.SuccessfulOtpEvent
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.domain.twofaverification.entity.AuthChannel
import com.brarilia.brarilia.extensions.makeBold
import com.brarilia.brarilia.twofaverification.state.FailureReason
import com.brarilia.brarilia.twofaverification.state.FailureState
import com.brarilia.brarilia.twofaverification.state.IdleState
import com.brarilia.brarilia.twofaverification.state.InitiateTwoFaState
import com.brarilia.brarilia.twofaverification.state.LoadingState
import com.brarilia.brarilia.twofaverification.state.MessageState
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import com.brarilia.brarilia.twofaverification.state.TwoFactorResultState
import com.brarilia.brarilia.twofaverification.state.TwoFactorStateBase
import com.brarilia.brarilia.twofaverification.state.VerifiedState
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationFailureEvent
import com.brarilia.brarilia.verification.event.VerificationSuccessEvent
import com.brarilia.brarilia.verification.receiver.SmsRetrieverReceiver
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Callbacks of the verification code screen, selected by [kind]: codes retrieved from SMS,
 * verification results, 2FA initiation states and SMS receiver registration.
 */
internal class TwoFaVerificationCodeHandler(
  private val activity: TwoFaVerificationCodeActivity,
  private val kind: Int,
) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        val verificationCodeEvent = p1 as VerificationCodeEvent
        val code = verificationCodeEvent.code

        // getOrNull keeps short codes from throwing: with code "12" only the first two boxes are
        // set and the others keep their text, and digits past the fourth are dropped.
        val firstNumber = code.getOrNull(0)
        val secondNumber = code.getOrNull(1)
        val thirdNumber = code.getOrNull(2)
        val fourthNumber = code.getOrNull(3)

        val binding = activity.viewBinding

        firstNumber?.let { binding.textInputFirstNumber.setText(it.toString()) }
        secondNumber?.let { binding.textInputSecondNumber.setText(it.toString()) }
        thirdNumber?.let { binding.textInputThirdNumber.setText(it.toString()) }
        fourthNumber?.let { binding.textInputFourthNumber.setText(it.toString()) }
      }
      1 -> {
        when (val state = p1 as TwoFactorResultState) {
          LoadingState -> {
            activity.showCodeInput()
          }
          VerifiedState -> {
            activity.hideProgress()
            activity.analyticsViewModel.value.track(SuccessfulOtpEvent.successfulOtp)
            // Success is posted through the failure event bus as a success event, then the screen
            // returns RESULT_OK and finishes.
            VerificationFailureEvent.INSTANCE.postEvent(VerificationSuccessEvent.INSTANCE)
          
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
            val viewModel = activity.viewModel
            // Auth requirements reload in the view model's scope, while the checkout retry runs in
            // GlobalScope, which is not cancelled when the view model is cleared after finish().
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.onVerificationSuccess(triggeredByLogin = false) }
            activity.viewModel.globalApplicationScope.launch(Dispatchers.IO) { activity.viewModel.restartCheckoutAfterVerificationSuccess() }
            activity.analyticsViewModel.value.track(RealTwoFaScreenSuccessEvent.REAL_TWO_FA_SCREEN_SUCCESS)
          }
          is FailureState -> {
            activity.hideProgress()
            // Only an invalid code is tracked with the source and block type from the intent;
            // other failures use the generic failure event.
            if (state.failureType == FailureReason.INVALID_CODE) {
              val source = activity.intent?.extras?.getString("source") ?: ""
              val blockType = activity.intent?.extras?.getParcelable<TwoFaBlockType>("block_type") ?: TwoFaBlockType.SOFT_BLOCK
              activity.analyticsViewModel.value.track(RealTwoFaInvalidCode(source, blockType))
            } else {
              activity.analyticsViewModel.value.track(RealTwoFaScreenFailureEvent.REAL_TWO_FA_SCREEN_FAILURE)
            }
          
            activity.showMessage(state.message)
          }
        }
      }
      2 -> {
        when (val status = p1 as TwoFactorStateBase) {
          IdleState -> {
            activity.showCodeInput()
          }
          is InitiateTwoFaState -> {
            activity.hideProgress()

            // Stored here because verifyTwoFa reads authChallengeId and reports an internal error
            // when it is null.
            activity.viewModel.authChallengeId =
              status.initiateTwoFaEntity.authChallengeId

            if (status.initiateTwoFaEntity.authChannel == AuthChannel.CALL) {
              // No need to set sent to text in this case
              activity.showMessage(activity.getString(R.string.title_new_verification_call_requested))
            } else {
              // A null destination leaves textSentTo unchanged but still shows the code-sent
              // message.
              status.initiateTwoFaEntity.authDestination?.let {
                // Formatted with US rules and prefixed with +1; the same "+1 ..." string goes to
                // makeBold so it can find and bold that text inside the message.
                val phoneNumber = PhoneNumberUtils.formatNumber(
                  it,
                  Locale.US.country,
                )

                val sentMessage = activity.getString(
                  R.string.title_sent_number_to,
                  "+1 $phoneNumber",
                )

                val message = SpannableString(sentMessage)
                message.makeBold("+1 $phoneNumber")

                activity.viewBinding.textSentTo.text = message
              }

              activity.showMessage(activity.getString(R.string.title_new_verification_code_sent))
            }

            // The running timer is cancelled first so a resend does not leave two timers writing
            // the same text.
            activity.resendTimer?.cancel()
            activity.resendTimer = null
            val currentTime = Date()
            val calendar = Calendar.getInstance()
            calendar.time = currentTime
            calendar.add(Calendar.MINUTE, 10)
            // Expiry is ten minutes from now; the timer compares the clock against this, so its
            // message counts from this request.
            val fromTime = calendar.time

            activity.resendTimer =
              CodeExpiryTimer(
                activity = activity,
                expirationTime = fromTime,
                millisInFuture = fromTime.time,
                countDownInterval = TimeDurations.ONE_SECOND,
              )
            activity.resendTimer?.start()
          }
          is MessageState -> {
            // A message state stops the timer and hides the code-sent text, since no countdown
            // applies.
            activity.resendTimer?.cancel()
            activity.resendTimer = null

            activity.viewBinding.textCodeSent.visibility = View.GONE
            activity.hideProgress()
            activity.showMessage(status.message)
          }
        }
      }
      else -> {
        // A new receiver replaces any earlier reference on the activity; it is registered exported
        // for the SMS Retriever broadcast and only accepts senders holding the Play services SEND
        // permission.
        activity.smsReceiver = SmsRetrieverReceiver()
        ContextCompat.registerReceiver(
          activity,
          activity.smsReceiver,
          IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
          "com.google.android.gms.auth.api.phone.permission.SEND",
          null,
          ContextCompat.RECEIVER_EXPORTED,
        )
      }
    }
  }
}
