/*
 * Shows the statement payment amount for the carrier account in the "account" argument and lets
 * the user pay it. Accounts already on auto-pay hide the enroll checkbox and give the next button
 * to a ViewActionRunner; the others show the checkbox and call makePayment with its checked state.
 * Payment events are handled by a PayStateCollector, which reaches back into binding and
 * analytics, hence their internal visibility. On dismissal the hosting dashboard reloads account
 * data and resets its view model.
 */
package com.brarilia.brarilia.spendaccount.cardmanager

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.analytics.ViewStatementPayment
import com.brarilia.brarilia.base.fragment.BaseFragment2
import com.brarilia.brarilia.databinding.FragmentManualPayBinding
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.extensions.collectWhenStarted
import com.brarilia.brarilia.extensions.setDialogAnimation
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelcodes.ScreenActionFunction
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.ViewActionRunner
import com.brarilia.brarilia.spendaccount.SpendAccountDashboardFragment
import com.brarilia.brarilia.spendaccount.viewModel.MakePaymentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ManualPayFragment : BaseFragment2() {
    companion object

    /**
     * Internal so PayStateCollector can show and hide the loading section; assigned in
     * onCreateView before onViewCreated reads it.
     */
    internal var binding: FragmentManualPayBinding by com.facebook.appevents.codeless.i.i0(this)

    /** Lazy: the next button's runner (ViewActionRunner 28) resolves it through value. */
    val viewModel: Lazy<MakePaymentViewModel> = viewModel()

    internal val analytics: AnalyticsManager by inject()

    /**
     * Set by whoever opens this dialog; when null, dismissal leaves the dashboard untouched.
     */
    var spendAccountHost: SpendAccountDashboardFragment? = null

    private val account: CarrierAccountEntity?
        get() = arguments?.getParcelable("account")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentManualPayBinding.inflate(inflater, container, false)
        setDialogAnimation()
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        spendAccountHost?.run {
            // Runs on every dismissal, including the one PayStateCollector triggers after a
            // successful payment.
            spendAccountViewModel.loadAccountData()
            spendAccountViewModel.resetViewModel()
        }
    }


    override fun onResume() {
        super.onResume()
        analytics.track(ViewStatementPayment.viewStatementPayment)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*
         * Configures the data to fill the dialog contents -
         * as well as a default toggle state.
         */
        account?.let {
            with(binding) {
                textPaymentAmount.text = it.paymentAmount
                buttonBack.setThrottledClick { ScreenActionFunction(this@ManualPayFragment, 28)() }

                // Example: autoPay true hides the checkbox and routes next to the runner; autoPay
                // false shows it, and tapping next with it ticked calls makePayment(true,
                // account).
                if (it.autoPay) {
                    checkEnrollAutoPay.setGone()
                    buttonNext.setThrottledClick(ViewActionRunner(28, this@ManualPayFragment, it))
                } else {
                    checkEnrollAutoPay.setVisible()
                    buttonNext.setThrottledClick {
                        // The checkbox is read at click time, so the value at the moment of
                        // tapping is sent, not the one at setup.
                        viewModel.value.makePayment(checkEnrollAutoPay.isChecked, it)
                    }
                }
            }
        }

        // A fresh PayStateCollector bound to this fragment receives every event, collected against
        // the view lifecycle owner.
        viewModel.value.events.collectWhenStarted(viewLifecycleOwner, PayStateCollector(this)::collect)
    }

}
