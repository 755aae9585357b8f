package com.brarilia.brarilia.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticEvent.TapAddBankAccount.Source
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.checkout.viewmodel.CheckoutViewModel
import com.brarilia.brarilia.extensions.setTransparentStatusBar
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.payment.fragment.AddBankAccountFragmentFactory
import com.brarilia.brarilia.payment.fragment.AddPaymentMethodFragment
import com.brarilia.brarilia.payment.fragment.FragmentCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CheckoutActivity : BaseActivity(), FragmentCallbacks {

    companion object {

        /**
         * @param truckStopId The truck stop identifier
         * @param entrypoint When null, "truck stop details" is passed on,
         *   otherwise "navigation recommendation".
         */
        fun createIntent(
            context: Context, truckStopId: String, reservationId: String? = null, entrypoint: String? = null
        ) = Intent(context, CheckoutActivity::class.java).let {
            // Only whether entrypoint is null matters. Its value is never passed on, so any
            // non-null string gives the same label.
            val entrypoint1 = when (entrypoint) {
                null -> "truck stop details"
                else -> "navigation recommendation"
            }
            it.putExtra("truck-stop-id", truckStopId)
            it.putExtra("reservation-id", reservationId)
            it.putExtra("entrypoint", entrypoint1)
            it
        }

    }

    /**
     * The view model is resolved from Koin on first use, in this activity's store: the checkout
     * sheet takes the same instance (activityViewModel), and it survives configuration changes.
     */
    private val viewModel: CheckoutViewModel by viewModel()

    private var quoteCollectorJob: Job? = null

    fun findPaymentFragment() =
        supportFragmentManager.fragments.firstOrNull {
            it is PaymentFlowFragment
        } as? PaymentFlowFragment

    override fun onRetry() {
        viewModel.run {
            // Both loads run on the IO dispatcher in the view model's scope, so they outlive this
            // activity instance. launchJob receives a name for each job.
            launchJob("reinitialize", viewModelScope.launch(Dispatchers.IO) { reinitialize() })
            launchJob("loadProDriverState", viewModelScope.launch(Dispatchers.IO) { loadProDriverState() })
            onRefresh()
            findPaymentFragment()?.scrollPaymentsToStart()
        }
    }

    override fun onDismiss() {
        viewModel.run {
            launchJob("reinitialize", viewModelScope.launch(Dispatchers.IO) { reinitialize() })
            launchJob("loadProDriverState", viewModelScope.launch(Dispatchers.IO) { loadProDriverState() })
            // Every quote emission calls stopUpdating while the activity is at least STARTED.
            // Collection pauses when the activity stops and resumes on restart. Each onDismiss
            // call replaces the previous collector.
            quoteCollectorJob?.cancel()
            quoteCollectorJob = lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    quoteFlow.collect {
                        stopUpdating()
                    }
                }
            }
            findPaymentFragment()?.scrollPaymentsToStart()
        }
    }

    override fun onRefresh() {
        // Shows the payment view again after showAddBankAccount hid it.
        findPaymentFragment()?.view?.setVisibilityFlag(true)
        val fragment = supportFragmentManager.fragments.firstOrNull {
            it is AddPaymentMethodFragment
        } as? AddPaymentMethodFragment
        // Allowing state loss lets the dismiss go through even after the activity state has been
        // saved.
        fragment?.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // A missing id becomes an empty string, while a missing reservation stays null.
        val truckStopId = intent?.extras?.getString("truck-stop-id") ?: ""
        val reservationId = intent?.extras?.getString("reservation-id")

        // Show the checkout flow as a Dialog
        val fragment = findPaymentFragment() ?: PaymentFlowFragment().apply {
            arguments = Bundle().apply {
                putString("truck-stop-id", truckStopId)
                putString("reservation-id", reservationId)
            }
        }
        fragment.hostActivity = this@CheckoutActivity
        // findPaymentFragment looks this fragment up by type, not by this tag.
        if (!fragment.isAdded) fragment.show(supportFragmentManager, "PaymentFlowFragment")

        // Without an entrypoint extra, pendingCardName keeps its current value.
        intent?.extras?.getString("entrypoint")?.let {
            viewModel.pendingCardName = it
        }

        // Back closes the whole activity, not just the dialog.
        addBackPressedAction {
            finish()
        }
    }

    fun showAddBankAccount() {
        // The payment view is hidden rather than dismissed so onRefresh can show it again.
        findPaymentFragment()?.view?.setVisibilityFlag(false)
        AddBankAccountFragmentFactory.create(this, false, Source.CheckoutPage)
            .show(supportFragmentManager, AddPaymentMethodFragment.TAG)
    }

}
