/*
 * Collects a four-digit code in four separate fields and sends it for verification as soon as
 * every field is non-blank. Each field has a text watcher and a key listener; each change runs the
 * companion's submitCode, which rebuilds the code from all four fields and launches
 * VerifyCodeCoroutine. Codes read from a text message arrive through
 * VerificationSmsReceivedEventProvider once the SMS retriever starts. The view model's user,
 * verify and resend LiveData drive the rest of the screen. The resend timer and SMS receiver
 * fields are held on the activity so onDestroy can release them.
 */
package com.brarilia.brarilia.verification

import android.os.Bundle
import android.content.Intent
import android.text.TextWatcher
import androidx.core.widget.doAfterTextChanged
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.snackbar.Snackbar
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.domain.logger.AppLogger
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
import com.brarilia.brarilia.login.model.UserUIModel
import com.brarilia.brarilia.verification.event.VerificationCodeEvent
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider
import com.brarilia.brarilia.verification.viewmodel.state.VerificationDoneState
import com.brarilia.brarilia.verification.viewmodel.state.VerificationViewState
import com.brarilia.brarilia.verification.receiver.SmsRetrieverReceiver
import com.brarilia.brarilia.verification.viewmodel.FetchUserSessionForVerification
import com.brarilia.brarilia.verification.viewmodel.VerifyCodeCoroutine
import com.brarilia.brarilia.verification.viewmodel.VerificationViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode

class VerificationCodeActivity : BaseActivity() {

    /**
     * This is resolved on first access through the provider with index 2, and NONE mode does no
     * locking. The first read happens on the main thread when the observers are registered in
     * onCreate, so later reads from submitCode's IO coroutine find it already created.
     */
    @Suppress("UNCHECKED_CAST")
    internal val viewModel: VerificationViewModel by lazy(
        LazyThreadSafetyMode.NONE, VerificationCodeViewModelProvider(this, 2) as () -> VerificationViewModel)
    /**
     * This is kept as a Lazy object, read through .value, and created under a lock by the provider
     * with index 0.
     */
    @Suppress("UNCHECKED_CAST")
    internal val analyticsTracker: Lazy<AnalyticsManager> = lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, VerificationCodeViewModelProvider(this, 0) as () -> AnalyticsManager)
    /**
     * The binding is assigned once, at the start of onCreate.
     */
    internal lateinit var viewBinding: ActivityCodeVerificationBinding
    /**
     * These are internal so code outside this class can assign them. onDestroy cancels or
     * unregisters whatever is held, then nulls both.
     */
    internal var resendTimer: ExpirationCountdownTimer? = null
    internal var receiver: SmsRetrieverReceiver? = null

    /**
     * This AppLogger comes from the provider with index 1; here it is only used to log a failed
     * SMS retriever start.
     */
    @Suppress("UNCHECKED_CAST")
    private val smsHelper by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, VerificationCodeViewModelProvider(this, 1) as () -> AppLogger)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCodeVerificationBinding.inflate(layoutInflater)
        setDefaultStatusBar()
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        enableHomeButton()
        viewBinding.apply {
            // The first three fields get VerificationCodeTextWatcher instances indexed 0 to 2, and
            // these are attached separately below.
            val verificationTextWatcherOne: TextWatcher? =
                    VerificationCodeTextWatcher(this, this@VerificationCodeActivity, 0)
            val verificationTextWatcherTwo: TextWatcher? =
                    VerificationCodeTextWatcher(this, this@VerificationCodeActivity, 1)
            val verificationTextWatcherThree: TextWatcher? =
                    VerificationCodeTextWatcher(this, this@VerificationCodeActivity, 2)
            // doAfterTextChanged both attaches its watcher to the fourth field and returns it,
            // which is why that watcher is not added again below.
            val verificationTextWatcherFour: TextWatcher? =
                    textInputFourthNumber.doAfterTextChanged { onCodeInputChanged(this@VerificationCodeActivity) }
            textInputFirstNumber.addTextChangedListener(verificationTextWatcherOne)
            // Each field gets a TwoFaKeyListener on the binding, with indices 4 to 7 in field
            // order.
            textInputFirstNumber.setOnKeyListener(TwoFaKeyListener(this, 4))
            textInputSecondNumber.addTextChangedListener(verificationTextWatcherTwo)
            textInputSecondNumber.setOnKeyListener(TwoFaKeyListener(this, 5))
            textInputThirdNumber.addTextChangedListener(verificationTextWatcherThree)
            textInputThirdNumber.setOnKeyListener(TwoFaKeyListener(this, 6))
            textInputFourthNumber.setOnKeyListener(TwoFaKeyListener(this, 7))
            val callUsText = com.facebook.appevents.ml.f.a0(this, R.string.action_call_us_all_caps)
            // callUsText is passed twice, to build the help text and as the part setClickableText
            // makes clickable, so both use one value. A click on it goes to listener index 2.
            textHelp.setClickableText(
                    com.facebook.appevents.ml.f.b0(this, R.string.title_did_not_get_it, callUsText),
                    callUsText,
                    VerificationCodeClickListener(this@VerificationCodeActivity, 2))
            // Resend uses listener index 3, call me uses index 0, and the back action registered
            // at the end of onCreate uses index 1.
            buttonResendCode.setThrottledClick(VerificationCodeClickListener(
                    this@VerificationCodeActivity, 3))
            buttonCallMe.setThrottledClick(VerificationCodeClickListener(
                    this@VerificationCodeActivity, 0))
        }

        // All observers are registered before the SMS retriever and the user-state load start.
        // The receivers post the code read from a text message here.
        VerificationSmsReceivedEventProvider.observable.observe(this,
                ObserverAdapter<Any>({ AutoVerifyObserver(this).invoke(it as VerificationCodeEvent) }, 22))
        // The user data feeds SendNumberTitleObserver.
        viewModel.userLiveData.observe(this,
                ObserverAdapter<Any>({ SendNumberTitleObserver(this).invoke(it as UserUIModel) }, 22))
        // Verify results go to VerificationObserver, and resend results go to
        // VerificationCodeStateObserver. Each value is cast to the type its observer takes.
        viewModel.verifyLiveData.observe(this,
                ObserverAdapter<Any>({ VerificationObserver(this).invoke(it as VerificationDoneState) }, 22))
        viewModel.resendLiveData.observe(this,
                ObserverAdapter<Any>({ VerificationCodeStateObserver(this).invoke(it as VerificationViewState) }, 22))

        // startSmsRetriever returns a Task, and its listeners fire once it has either started or
        // failed.
        SmsRetriever.getClient(this).run {
            startSmsRetriever().run {
                // On success, StartSmsReceiverObserver is invoked with null.
                addOnSuccessListener { StartSmsReceiverObserver(this@VerificationCodeActivity).invoke(null) }
                // Without the retriever the code is typed by hand; the failure is only logged.
                addOnFailureListener { smsHelper.warning("SMS retriever failed to start", it, AppLogger.LoggingTool.ALL) }
            }
        }
        // The same named-job pattern as the phone form applies here, with this screen's own
        // session fetch run on Dispatchers.IO.
        viewModel.launchJob(
            jobName = "loadUserState",
            job = viewModel.viewModelScope.launch(context = Dispatchers.IO) { FetchUserSessionForVerification(viewModel)() }
        )
        // Reading .value creates the analytics manager here if nothing has done so yet.
        analyticsTracker.value.track(ViewOtpScreenEvent.VIEW_OTP_SCREEN)
        // The back action is registered last, after the observers, the retriever and the session
        // load have started.
        addBackPressedAction(VerificationCodeClickListener(this@VerificationCodeActivity, 1))
    }

    /**
     * The timer is cancelled and the receiver unregistered before super.onDestroy; nulling both
     * leaves the destroyed activity holding neither.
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

    /**
     * The up arrow goes through triggerBackPress, the same path as the back action registered in
     * onCreate.
     */
    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /**
     * Clears focus and hides the keyboard on all four digit fields, then shows the loading
     * section; hideLoading only hides that section again.
     */
    internal fun showCodeInputs() {
        viewBinding.apply {
            textInputFirstNumber.clearFocusAndHideKeyboard(true)
            textInputSecondNumber.clearFocusAndHideKeyboard(true)
            textInputThirdNumber.clearFocusAndHideKeyboard(true)
            textInputFourthNumber.clearFocusAndHideKeyboard(true)
            sectionLoading.root.isVisible = true
        }
    }

    /**
     * Shows a long snackbar anchored to the root view.
     */
    internal fun showSnackbar(message: String) {
        Snackbar.make(viewBinding.root, message, Snackbar.LENGTH_LONG).show()
    }

    internal fun hideLoading() {
        viewBinding.sectionLoading.root.isGone = true
    }

    /**
     * The companion has no instance, so its functions take the activity as a parameter and reach
     * its internal binding and view model through it.
     */
    companion object {

        /** A digit changed: the code goes out once all four are in. */
        @JvmStatic
        fun onCodeInputChanged(activity: VerificationCodeActivity) = submitCode(activity)

        // Sends the code for verification once all four digits are filled in.
        internal fun submitCode(activity: VerificationCodeActivity) {
            // The whole code is rebuilt from the current text of all four fields on each call,
            // whichever field changed.
            val binding = activity.viewBinding
            val firstInput = binding.textInputFirstNumber.text.toString()
            val secondInput = binding.textInputSecondNumber.text.toString()
            val thirdInput = binding.textInputThirdNumber.text.toString()
            val fourthInput = binding.textInputFourthNumber.text.toString()
            // isBlank also treats whitespace as empty. For example, "1", "2", "" and "4" return
            // here with nothing launched, while "1", "2", "3" and "4" go on as "1234".
            if (firstInput.isBlank() || secondInput.isBlank() || thirdInput.isBlank()
                    || fourthInput.isBlank()) {
                return
            }
            // Each call with all four fields filled launches a new job named "verifyCode". What
            // happens to an earlier job of that name is up to launchJob.
            activity.viewModel.launchJob(
                jobName = "verifyCode",
                job = activity.viewModel.viewModelScope.launch(context = Dispatchers.IO) {
                    // The fields are joined as they stand, with no length check. If the fields
                    // hold "12", "3", "4" and "5", the code sent is "12345".
                    VerifyCodeCoroutine(
                        viewModel = activity.viewModel,
                        verificationCode = "$firstInput$secondInput$thirdInput$fourthInput"
                    )()
                }
            )
        }
    }
}
