package com.brarilia.brarilia.account

import android.os.Bundle
import com.brarilia.brarilia.R
import com.brarilia.brarilia.account.viewmodel.AccountViewModel
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.data.authentication.event.SessionEventsProvider
import com.brarilia.brarilia.databinding.ActivityVerifyCarrierInfoBinding
import com.brarilia.brarilia.extensions.enableHomeButton
import com.brarilia.brarilia.extensions.setDefaultStatusBar
import com.brarilia.brarilia.extensions.widget.addTextListener
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Carrier-only form with name, USDOT and MC number, which can also run in load-board mode.
 */
class VerifyCarrierInfoActivity : BaseActivity() {

    private val viewModel: AccountViewModel by viewModel()

    /**
     * Synchronized lazy, so the provider runs at most once, on first access.
     */
    private val syncedViewModel: Unit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        (application as DataApplication).lazyAccountProvider(this)
    }

    private lateinit var binding: ActivityVerifyCarrierInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // init binding and view
        binding = ActivityVerifyCarrierInfoBinding.inflate(layoutInflater)
        setContentViewApplyingSystemBarsInsets(binding.root)

        // setup interface
        setSupportActionBar(binding.toolbar)
        enableHomeButton()
        setDefaultStatusBar()
        if (intent != null) {
            val bundle: Bundle? = intent.extras
            if (bundle != null) {
                // Only an explicit true "load-board-mode" extra changes the title, notice and
                // button label; otherwise the layout defaults stay.
                if (bundle.getBoolean("load-board-mode")) {
                    binding.toolbar.title =
                        getString(R.string.title_verify_your_carrier_info)
                    binding.textBeforeBooking.setVisible()
                    // In load-board mode the caller must pass "button_text-id"; Bundle.getInt
                    // returns 0 for a missing key rather than null.
                    binding.buttonDone.text = getString(
                        intent?.extras?.getInt("button_text-id")
                            ?: R.string.action_done
                    )
                }
            }
        }

        // observe ui state
        viewModel.saveState.observe(this) { state ->
            when (state) {
                is SaveState.Unknown -> updateView(loading = false, editable = true)
                is SaveState.Editable -> updateView(loading = false, editable = true)
                is SaveState.Submitting -> updateView(loading = true, editable = true)
                is SaveState.Complete -> updateView(loading = false, editable = false)
                else -> Unit
            }
        }
        viewModel.sessionState.observe(this) { state ->
            when (state) {
                is AuthenticationState.Authenticated -> setDriverInfoFromSession(state.session)
                else -> Unit
            }
        }
        // Done stays disabled until the view model reports the carrier fields valid.
        viewModel.isFormValid.observe(this) { value ->
            binding.buttonDone.isEnabled = value
        }
        SessionEventsProvider.observable.observe(this) { event ->
            when (event) {
                SessionEvent.Cleared,
                SessionEvent.NavigateAuth -> requestNavigationAuth(event)
                SessionEvent.Refreshed -> viewModel.updateSessionRequestLoad()
            }
        }

        // add text listeners
        binding.sectionCarrierInfo.carrierName.editText
            ?.addTextListener { viewModel.setCarrierName(it) }
        binding.sectionCarrierInfo.usdotNumber.editText
            ?.addTextListener { viewModel.setUsdotNumber(it) }
        binding.sectionCarrierInfo.mcNumber.editText
            ?.addTextListener { viewModel.setMcNumber(it) }

        // set action listeners
        binding.buttonDone.setThrottledClick { viewModel.submit() }

        // Requested after observers are attached so the session fills the form.
        viewModel.loadSession()
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    companion object
}
