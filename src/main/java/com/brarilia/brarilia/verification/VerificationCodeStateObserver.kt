/*
 * Observers that keep the verification-code screen in step with its view model.
 * VerificationCodeStateObserver drives the resend flow. A failure stops and clears the activity's
 * resendTimer and hides the sent label. A finished resend shows a call or text snackbar and starts
 * a fresh ExpirationCountdownTimer. Idle shows the code inputs. StartSmsReceiverObserver registers
 * an SmsRetrieverReceiver and stores it in the activity's receiver field. AutoVerifyObserver
 * copies an event's code into the four digit fields. VerificationObserver hides loading and either
 * warns or, once verified, closes the screen.
 */
package com.brarilia.brarilia.verification

import android.content.Intent
import android.content.IntentFilter
import android.telephony.PhoneNumberUtils
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AutoVerifyOTP
import com.brarilia.brarilia.analytics.SuccessfulOtpEvent
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.extensions.makeBold
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationFailureEvent
import com.brarilia.brarilia.verification.event.VerificationSuccessEvent
import com.brarilia.brarilia.verification.receiver.SmsRetrieverReceiver
import com.brarilia.brarilia.verification.viewmodel.state.FailureState
import com.brarilia.brarilia.verification.viewmodel.state.IdleState
import com.brarilia.brarilia.verification.viewmodel.state.InactiveState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationDoneState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationLoadingState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationViewState
import com.brarilia.brarilia.verification.viewmodel.state.VerifiedState
import com.brarilia.brarilia.verification.viewmodel.state.WarningState
import java.util.Calendar
import java.util.Date
import java.util.Locale

class VerificationCodeStateObserver(
    private val activity: VerificationCodeActivity
) : (VerificationViewState) -> Unit {
    override fun invoke(viewState: VerificationViewState) {
        when (viewState) {
            is FailureState -> {
                // Cancelling and nulling the timer keeps later ticks from making textCodeSent
                // visible again after it is hidden below.
                activity.resendTimer?.cancel()
                activity.resendTimer = null
                activity.viewBinding.textCodeSent.visibility = View.GONE
                activity.hideLoading()
                activity.showSnackbar((viewState as FailureState).message)
            }
            is VerificationLoadingState -> {
                activity.hideLoading()

                // true picks the call-requested message and false the code-sent message.
                val snackbarMessage =
                    when ((viewState as VerificationLoadingState).loading) {
                        true -> activity.getString(R.string.title_new_verification_call_requested)
                        false -> activity.getString(R.string.title_new_verification_code_sent)
                    }
                activity.showSnackbar(snackbarMessage)

                // Cancel any earlier timer first; otherwise two timers would both write
                // textCodeSent.
                activity.resendTimer?.cancel()
                activity.resendTimer = null

                // The code expires ten minutes from now
                val calendar = Calendar.getInstance()
                calendar.time = Date()
                calendar.add(Calendar.MINUTE, 10)
                val expirationTime = calendar.time
                // Ticks run every TimeDurations.ONE_SECOND, and each compares the wall clock with
                // expirationTime. For the first sixty seconds after sending, about 599 seconds
                // remain, which gives 9 whole minutes, so the label shows 1 minute.
                activity.resendTimer =
                    ExpirationCountdownTimer(activity, expirationTime, expirationTime.time, TimeDurations.ONE_SECOND).also { it.start() }
            }
            IdleState -> activity.showCodeInputs()
        }
    }
}

class StartSmsReceiverObserver(
    private val activity: VerificationCodeActivity
) : (Void?) -> Unit {
    override fun invoke(viewState: Void?) {
        val receiver = SmsRetrieverReceiver()
        activity.receiver = receiver
        // Only SMS_RETRIEVED broadcasts from a sender holding the given SEND permission reach the
        // receiver. RECEIVER_EXPORTED lets them come from outside the app. The null scheduler
        // delivers them on the main thread.
        ContextCompat.registerReceiver(
            activity,
            receiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
    }
}

class SendNumberTitleObserver(
    private val activity: VerificationCodeActivity
) : (UserUIModel) -> Unit {
    override fun invoke(viewState: UserUIModel) {
        // The number is formatted by US rules and given a fixed +1 prefix. makeBold is later
        // passed this same string that was placed inside the title.
        val formattedUserPhoneNumber =
            "+1 " + PhoneNumberUtils.formatNumber(viewState.phone, Locale.US.country)
        val snackbarTitle =
            SpannableString(
                activity.getString(
                    R.string.title_sent_number_to,
                    formattedUserPhoneNumber
                )
            )
        snackbarTitle.makeBold(formattedUserPhoneNumber)
        activity.viewBinding.textSentTo.text = snackbarTitle
    }
}

class AutoVerifyObserver(
    private val activity: VerificationCodeActivity
) : (VerificationCodeEvent) -> Unit {
    override fun invoke(event: VerificationCodeEvent) {
        val eventCode = event.code
        // getOrNull leaves a field unchanged when the code is shorter than four characters. For
        // example, a code of "12" fills only the first two fields. Characters past the fourth are
        // ignored.
        val firstNumber = eventCode.getOrNull(0)
        val secondNumber = eventCode.getOrNull(1)
        val thirdNumber = eventCode.getOrNull(2)
        val fourthNumber = eventCode.getOrNull(3)

        activity.viewBinding.apply {
            firstNumber?.let { textInputFirstNumber.setText(it.toString()) }
            secondNumber?.let { textInputSecondNumber.setText(it.toString()) }
            thirdNumber?.let { textInputThirdNumber.setText(it.toString()) }
            fourthNumber?.let { textInputFourthNumber.setText(it.toString()) }
        }

        // The auto-verify event is tracked even when the code filled no field.
        activity.analyticsTracker.value.track(AutoVerifyOTP.autoVerifyOTP)
    }
}

class VerificationObserver(
    private val activity: VerificationCodeActivity
) : (VerificationDoneState) -> Unit {
    override fun invoke(viewState: VerificationDoneState) {
        when (viewState) {
            InactiveState -> activity.showCodeInputs()
            is WarningState -> {
                activity.hideLoading()
                activity.showSnackbar(
                    (viewState as WarningState).message
                )
            }
            VerifiedState -> {
                activity.hideLoading()

                activity.analyticsTracker.value.track(SuccessfulOtpEvent.successfulOtp)
                // Success is posted through the shared VerificationFailureEvent instance, carrying
                // VerificationSuccessEvent.INSTANCE, before the screen closes.
                VerificationFailureEvent.INSTANCE.postEvent(VerificationSuccessEvent.INSTANCE)

                val alreadyAuthenticated = activity.intent.extras?.getBoolean("entry_point") ?: false

                // With entry_point true, the main navigation screen is started before finishing.
                // Otherwise the screen only finishes.
                if (alreadyAuthenticated) {
                    activity.startActivity(Intent(activity, MainNavigationActivity::class.java))
                    activity.finish()
                } else {
                    activity.finish()
                }
            }
        }
    }
}
