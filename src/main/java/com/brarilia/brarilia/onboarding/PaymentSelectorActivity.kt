package com.brarilia.brarilia.onboarding

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.extensions.showFragment
import com.brarilia.brarilia.onboarding.paymentselector.OnboardingPaymentSelectorFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorCallbacks
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorFragment
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorNavigator
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSheetListener
import com.brarilia.brarilia.onboarding.paymentselector.PaymentSelectorSuccessFragment
import com.brarilia.brarilia.onboarding.paymentselector.viewmodel.PaymentSelectorViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The onboarding step that asks for a payment method. Once one is added or the step is skipped,
 * [PaymentSelectorFlow] decides what follows.
 */
class PaymentSelectorActivity : BaseActivity(), PaymentSelectorCallbacks, PaymentSelectorNavigator,
    PaymentSelectorSheetListener {

    val viewModel: Lazy<PaymentSelectorViewModel> = viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        if (savedInstanceState == null) {
            showFragment(R.id.containerFragment, PaymentSelectorFragment())
        }
    }

    /**
     * The pages this screen shows report back to it.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        when (fragment) {
            is PaymentSelectorSuccessFragment -> fragment.navigator = this
            is OnboardingPaymentSelectorFragment -> fragment.listener = this
            is PaymentSelectorFragment -> fragment.navigator = this
        }
    }

    /**
     * Leaves the payment step, whether a method was added or not.
     */
    fun finishPaymentSelection() {
        replaceJob("finishPaymentSelection", lifecycleScope.launch { PaymentSelectorFlow(this@PaymentSelectorActivity).navigate() })
    }

    fun finishSelection() = finishPaymentSelection()

    fun onPaymentSelectionSkipped() = finishPaymentSelection()
}
