package com.brarilia.brarilia.verification

import android.os.Bundle
import android.text.TextWatcher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.v
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewOtpScreenEvent
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityCodeVerificationBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.clearFocusAndHideKeyboard
import com.brarilia.brarilia.extensions.widget.setClickableText
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.navigation.ObserverAdapter
import com.brarilia.brarilia.twofaverification.TwoFaKeyListener
import com.brarilia.brarilia.verification.event.VerificationCancelEvent
import com.brarilia.brarilia.verification.receiver.SmsRetrieverReceiver
import com.brarilia.brarilia.verification.viewmodel.FetchUserSessionForVerification
import com.brarilia.brarilia.verification.viewmodel.VerifyCodeCoroutine
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import com.brarilia.brarilia.widget.SnackbarHelper
import com.brarilia.brarilia.account.FormTextWatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class VerificationCodeActivity : BaseActivity() {

    /**
     * Created on first use, which in onCreate is the observe calls.
     */
    private val viewModel: VerificationViewModel by lazy(
        LazyThreadSafetyMode.NONE, VerificationLazyInitializer(this, 2))
    private val analyticsTracker: AnalyticsManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, VerificationLazyInitializer(this, 0))
    private lateinit var viewBinding: ActivityCodeVerificationBinding
    /**
     * Cancelled and cleared in onDestroy.
     */
    private var resendTimer: ExpirationCountdownTimer? = null
    /**
     * Unregistered in onDestroy only when non-null, then cleared.
     */
    private var receiver: SmsRetrieverReceiver? = null

    private val smsHelper by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, VerificationLazyInitializer(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCodeVerificationBinding.inflate(layoutInflater)
        setDefaultStatusBar(this)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.r()
        enableHomeButton(this)
        viewBinding.apply {
            // Digits one to three use VerificationCodeTextWatcher with their own index (0 to 2).
            // The fourth uses FormTextWatcher instead.
            val verificationTextWatcherOne: TextWatcher? =
                    VerificationCodeTextWatcher(this, this@VerificationCodeActivity, 0)
            val verificationTextWatcherTwo: TextWatcher? =
                    VerificationCodeTextWatcher(this, this@VerificationCodeActivity, 1)
            val verificationTextWatcherThree: TextWatcher? =
                    VerificationCodeTextWatcher(this, this@VerificationCodeActivity, 2)
            val verificationTextWatcherFour: TextWatcher? =
                    FormTextWatcher(this@VerificationCodeActivity, 11)
            textInputFirstNumber.addTextChangedListener(verificationTextWatcherOne)
            // Each digit field gets its own key listener. Arguments 4 to 7 tell the four fields
            // apart.
            textInputFirstNumber.setOnKeyListener(TwoFaKeyListener(this, 4))
            textInputSecondNumber.addTextChangedListener(verificationTextWatcherTwo)
            textInputSecondNumber.setOnKeyListener(TwoFaKeyListener(this, 5))
            textInputThirdNumber.addTextChangedListener(verificationTextWatcherThree)
            textInputThirdNumber.setOnKeyListener(TwoFaKeyListener(this, 6))
            textInputFourthNumber.addTextChangedListener(verificationTextWatcherFour)
            textInputFourthNumber.setOnKeyListener(TwoFaKeyListener(this, 7))
            // The same string goes into the help sentence and is also passed as its clickable
            // part, so the two stay identical.
            val callUsText = com.facebook.appevents.ml.f.a0(this, R.string.action_call_us_all_caps)
            helpText.setClickableText(
                    com.facebook.appevents.ml.f.b0(this, R.string.title_did_not_get_it, callUsText),
                    callUsText,
                    VerificationCodeClickListener(this@VerificationCodeActivity, 2))
            // One listener class serves every action here. The integer selects it: 0 call me, 1
            // back, 2 help link, 3 resend.
            buttonResendCode.setThrottledClick(VerificationCodeClickListener(
                    this@VerificationCodeActivity, 3))
            buttonCallMe.setThrottledClick(VerificationCodeClickListener(
                    this@VerificationCodeActivity, 0))
        }

        // All observers are registered before the SMS retriever and the user-state load start.
        VerificationCancelEvent.getObservable().observe(this,
                ObserverAdapter(VerificationCodeStateObserver(this, 1), 22))
        viewModel.userLiveData.observe(this,
                ObserverAdapter(VerificationCodeStateObserver(this, 2), 22))
        viewModel.verifyLiveData.observe(this,
                ObserverAdapter(VerificationCodeStateObserver(this, 3), 22))
        viewModel.resendLiveData.observe(this,
                ObserverAdapter(VerificationCodeStateObserver(this, 4), 22))

        // startSmsRetriever returns a Play services Task, so success and failure arrive through
        // these listeners, not through the view model.
        SmsRetriever.getClient(this).run {
            startSmsRetriever().run {
                addOnSuccessListener(v(
                        VerificationCodeStateObserver(this@VerificationCodeActivity, 0), 27))
                addOnFailureListener(v(
                        this@VerificationCodeActivity, 28))
            }
        }
        // Same job name as on the phone-number screen. It runs on the IO dispatcher.
        viewModel.launchJob(
            jobName = "loadUserState",
            job = viewModel.viewModelScope.launch(
                context = Dispatchers.IO,
                block = FetchUserSessionForVerification(viewModel)
            )
        )
        analyticsTracker.track(ViewOtpScreenEvent.VIEW_OTP_SCREEN)
        addBackPressedAction(VerificationCodeClickListener(this@VerificationCodeActivity, 1))
    }

    /**
     * The timer is cancelled and the receiver released before super.onDestroy.
     */
    override fun onDestroy() {
        resendTimer?.cancel()
        resendTimer = null
        receiver?.let {
            unregisterReceiver(it)
        }
        receiver = null
        super.onDestroy()
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /**
     * Hides the keyboard from all four digit fields and shows the loading section.
     */
    private fun showCodeInputs() {
        viewBinding.apply {
            clearFocusAndHideKeyboard(textInputFirstNumber, true)
            clearFocusAndHideKeyboard(textInputSecondNumber, true)
            clearFocusAndHideKeyboard(textInputThirdNumber, true)
            clearFocusAndHideKeyboard(textInputFourthNumber, true)
            loadingSection.root.isVisible = true
        }
    }

    private fun showSnackbar(message: String) {
        SnackbarHelper.showSnackbarWithMessage(
            snackBarContainer = viewBinding.root,
            context = this,
            message = message
        )
    }

    private fun hideLoading() {
        viewBinding.loadingSection.root.isGone = true
    }

    companion object {

        // Sends the code for verification once all four digits are filled in.
        internal fun submitCode(activity: VerificationCodeActivity) {
            val binding = activity.viewBinding
            val firstInput = binding.textInputFirstNumber.text.toString()
            val secondInput = binding.textInputSecondNumber.text.toString()
            val thirdInput = binding.textInputThirdNumber.text.toString()
            val fourthInput = binding.textInputFourthNumber.text.toString()
            // Returns without doing anything while any digit is empty or whitespace, so a partial
            // code is never sent.
            if (firstInput.isBlank() || secondInput.isBlank() || thirdInput.isBlank()
                    || fourthInput.isBlank()) {
                return
            }
            // The OTP is the four fields joined in order: "1", "2", "3", "4" gives "1234".
            activity.viewModel.launchJob(
                jobName = "verifyCode",
                job = activity.viewModel.viewModelScope.launch(
                    context = Dispatchers.IO, block = VerifyCodeCoroutine(
                        verificationViewModel = activity.viewModel,
                        otp = "$firstInput$secondInput$thirdInput$fourthInput"
                    )
                )
            )
        }
    }
}
