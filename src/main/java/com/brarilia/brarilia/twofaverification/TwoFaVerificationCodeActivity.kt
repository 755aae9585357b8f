package com.brarilia.brarilia.twofaverification

import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewRealTwoFaScreenEvent
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.databinding.ActivityCodeVerificationBinding
import com.brarilia.brarilia.extensions.showFailureDialog
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import com.brarilia.brarilia.verification.event.VerificationSmsReceivedEventProvider
import com.brarilia.brarilia.verification.receiver.SmsRetrieverReceiver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The two-factor code entry (TwoFaInfoClickHandler's intent: "source", "block_type"): it asks for
 * a code on opening, fills the four digits from the text message when Play services reads it, and
 * checks the code once all four are in. The view model's states reach it through
 * TwoFaVerificationCodeHandler; its buttons are TwoFaActionHandler's.
 */
class TwoFaVerificationCodeActivity : BaseActivity() {

    companion object : TwoFaVerificationCodeCompanion()

    @Suppress("UNCHECKED_CAST")
    val analyticsViewModel: Lazy<AnalyticsManager> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED, TwoFaViewModelFactory(this, 0) as () -> AnalyticsManager)

    @Suppress("UNCHECKED_CAST")
    val viewModel: TwoFaViewModel by lazy(LazyThreadSafetyMode.NONE, TwoFaViewModelFactory(this, 2) as () -> TwoFaViewModel)

    lateinit var viewBinding: ActivityCodeVerificationBinding
        private set

    /** Counts down the ten minutes the code stays good for. */
    internal var resendTimer: CodeExpiryTimer? = null

    var smsReceiver: SmsRetrieverReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityCodeVerificationBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        val binding = viewBinding

        // Each digit moves on to the next; the last one checks the code.
        binding.textInputFirstNumber.addTextChangedListener(OtpDigitTextWatcher(binding, this, 0))
        binding.textInputSecondNumber.addTextChangedListener(OtpDigitTextWatcher(binding, this, 1))
        binding.textInputThirdNumber.addTextChangedListener(OtpDigitTextWatcher(binding, this, 2))
        binding.textInputFourthNumber.doAfterTextChanged { onCodeChanged() }
        // Delete on an empty digit goes back to the one before.
        binding.textInputFirstNumber.setOnKeyListener(TwoFaKeyListener(binding, 1))
        binding.textInputSecondNumber.setOnKeyListener(TwoFaKeyListener(binding, 2))
        binding.textInputThirdNumber.setOnKeyListener(TwoFaKeyListener(binding, 3))
        binding.textInputFourthNumber.setOnKeyListener(TwoFaKeyListener(binding, 0))

        addBackPressedAction(TwoFaActionHandler(this, 0) as () -> Unit)
        binding.textHelp.setThrottledClick(TwoFaActionHandler(this, 1) as () -> Unit)
        binding.buttonResendCode.setThrottledClick(TwoFaActionHandler(this, 2) as () -> Unit)
        binding.buttonCallMe.setThrottledClick(TwoFaActionHandler(this, 3) as () -> Unit)
        binding.buttonContinue.setThrottledClick(TwoFaActionHandler(this, 4) as () -> Unit)

        viewModel.stateLiveData.observe(this, Observer(TwoFaVerificationCodeHandler(this, 1)))
        viewModel.actionLiveData.observe(this, Observer(TwoFaVerificationCodeHandler(this, 2)))
        VerificationSmsReceivedEventProvider.observable.observe(this, Observer(TwoFaVerificationCodeHandler(this, 0)))
        TwoFaVerificationCodeHandler(this, 3).invoke(null)

        val source = intent?.extras?.getString("source") ?: ""
        val blockType = intent?.extras?.getParcelable<TwoFaBlockType>("block_type") ?: TwoFaBlockType.SOFT_BLOCK
        analyticsViewModel.value.track(ViewRealTwoFaScreenEvent(source, blockType))
        viewModel.initiateVerification(false)
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        smsReceiver?.let(::unregisterReceiver)
        super.onDestroy()
    }

    /** The code so far, its four digits in order. */
    private fun code(): String = with(viewBinding) {
        listOf(textInputFirstNumber, textInputSecondNumber, textInputThirdNumber, textInputFourthNumber)
            .joinToString("") { it.text.toString().trim() }
    }

    /**
     * Checks the code once all four digits are in. The digits of a whole code (the texted one, or one put over the
     * digits of a wrong one) change in one go: the check waits for the last of them, so only the whole code is checked.
     */
    fun submitCode() {
        viewBinding.root.removeCallbacks(checkCode)
        viewBinding.root.post(checkCode)
    }

    private val checkCode = Runnable {
        val code = code()
        if (code.length == 4) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.verifyTwoFa(code) }
        }
    }

    fun onCodeChanged() = submitCode()

    /** A request is running: the loader covers the digits. */
    fun showCodeInput() {
        viewBinding.sectionLoading.root.visibility = View.VISIBLE
    }

    fun hideProgress() {
        viewBinding.sectionLoading.root.visibility = View.GONE
    }

    fun showMessage(message: String) = showFailureDialog(message)
}
