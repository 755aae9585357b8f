package com.brarilia.brarilia.account

import android.os.Bundle
import androidx.lifecycle.Observer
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

/**
 * Carrier-only form with name, USDOT and MC number, which can also run in load-board mode.
 */
class VerifyCarrierInfoActivity : BaseActivity() {

    /**
     * Synchronized lazy, so the provider runs at most once, on first access.
     */
    val viewModel: AccountViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        VerifyCarrierInfoLazyProvider(this, 1).invoke() as AccountViewModel
    }

    lateinit var binding: ActivityVerifyCarrierInfoBinding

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
                    binding.saveButton.text = getString(
                        intent?.extras?.getInt("button_text-id")
                            ?: R.string.action_done
                    )
                }
            }
        }

        // Observer kinds: 0 the save, 1 the session (fills the form), 2 whether the form is
        // valid, 3 an expired session; 4 to 6 the fields, kept under the view model's names for
        // them (carrier name as address, USDOT as postalCode, MC as language).
        viewModel.saveState.observe(this, Observer(VerifyCarrierInfoObserver(this, 0)))
        viewModel.sessionState.observe(this, Observer(VerifyCarrierInfoObserver(this, 1)))
        viewModel.isFormValid.observe(this, Observer(VerifyCarrierInfoObserver(this, 2)))
        SessionEventsProvider.observable.observe(this, Observer(VerifyCarrierInfoObserver(this, 3)))

        // add text listeners
        listOf(binding.carrierInfo.carrierName to 4, binding.carrierInfo.usdotNumber to 5, binding.carrierInfo.mcNumber to 6)
            .forEach { (field, kind) ->
                val observer = VerifyCarrierInfoObserver(this, kind)
                field.editText?.addTextListener { observer(it) }
            }

        // set action listeners
        binding.saveButton.setThrottledClick { viewModel.submit() }

        // Requested after observers are attached so the session fills the form.
        viewModel.loadSession()
    }

    override fun onSupportNavigateUp(): Boolean {
        triggerBackPress()
        return super.onSupportNavigateUp()
    }

    /** An expired session closes the form; the base screen asks for sign-in. */
    fun handleSessionExpired() = finish()

    companion object
}
