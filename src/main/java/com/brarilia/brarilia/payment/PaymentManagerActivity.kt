package com.brarilia.brarilia.payment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.card.fragment.CardFragmentListener
import com.brarilia.brarilia.databinding.ActivityPaymentManagerBinding
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.payment.fragment.PaymentManagerHost
import com.brarilia.brarilia.payment.model.LinkBankAccountOption
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel
import com.brarilia.brarilia.payment.viewmodel.state.MessageState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentDetachingState
import com.brarilia.brarilia.payment.viewmodel.state.PaymentSuccessState
import com.brarilia.brarilia.payment.viewsection.PaymentSection
import com.brarilia.brarilia.payment.viewsection.PaymentViewSection
import com.brarilia.brarilia.plaid.PlaidActivity
import com.brarilia.brarilia.pusher.PaymentMethodsPusherViewModel
import kotlinx.coroutines.launch

/**
 * The payment manager: the driver's own payment methods, the company account's and the fleet's,
 * each in its section; a method's options (make primary, remove, lock the card, edit or reconnect
 * a bank account) open from its row. The view model's states are applied by
 * PaymentManagerStateCollector, the direct-debit link steps by DirectDebitStateHandler and the
 * user's id, direct-debit and live-update events by PaymentEventHandler.
 */
class PaymentManagerActivity : PlaidActivity(), CardFragmentListener, PaymentManagerHost {

    lateinit var binding: ActivityPaymentManagerBinding

    val analyticsManager: AnalyticsManager by lazy { PaymentKoinProvider(this, 0)() as AnalyticsManager }
    val pusherViewModel: PaymentMethodsPusherViewModel by lazy { PaymentKoinProvider(this, 1)() as PaymentMethodsPusherViewModel }
    val paymentMethodsViewModel: PaymentMethodsViewModel by lazy { PaymentKoinProvider(this, 2)() as PaymentMethodsViewModel }

    /** The same view model, under the name the bank-account options call it by. */
    val viewModel: PaymentMethodsViewModel get() = paymentMethodsViewModel

    val accountPaymentsViewSection by lazy { PaymentSection(this, 0) }
    val fleetPaymentsViewSection by lazy { PaymentSection(this, 1) }
    internal val personalPaymentsViewSection by lazy { PaymentViewSection(this) }

    /** What a bank link started from this screen is for: a new account or reconnecting one. */
    var pendingOption: Any? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentManagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        accountPaymentsViewSection.setup()
        fleetPaymentsViewSection.setup()
        personalPaymentsViewSection.setup()

        val viewModel = paymentMethodsViewModel
        lifecycleScope.launch { viewModel.paymentMethodsFlow.collect { PaymentManagerStateCollector(it, this@PaymentManagerActivity).collect() } }
        lifecycleScope.launch { viewModel.uiState.collect { PaymentEventHandler(2, this@PaymentManagerActivity).handle(it) } }
        lifecycleScope.launch { pusherViewModel.events.collect { PaymentEventHandler(PaymentEventHandler.PUSHER_EVENT, this@PaymentManagerActivity).handle(it) } }
        lifecycleScope.launch { viewModel.state.collect { PaymentEventHandler(PaymentEventHandler.DD_EVENT, this@PaymentManagerActivity).handle(it) } }
        lifecycleScope.launch { viewModel.events.collect { DirectDebitStateHandler(it as com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEvent, this@PaymentManagerActivity).handle() } }
        viewModel.resultLiveData.observe(this) { result ->
            when (result) {
                PaymentDetachingState -> showLoading()
                PaymentSuccessState -> viewModel.refreshPaymentMethods()
                is MessageState -> {
                    hideLoading()
                    androidx.media3.common.audio.c.T(binding, result.message)
                }
            }
        }

        viewModel.refreshPaymentMethods()
        viewModel.loadUserId()
    }

    fun showLoading() = binding.sectionLoading.root.setVisible()

    fun hideLoading() = binding.sectionLoading.root.setGone()

    /** A step ended: the progress goes away. */
    fun updateScreen() = hideLoading()

    /** The lists show once the methods are loaded. */
    fun setVisibility(visible: Boolean) {
        if (visible) binding.paymentManager.root.setVisible() else binding.paymentManager.root.setGone()
    }

    /** Reconnects a bank account through the bank's sign-in, for the account's link item. */
    fun editBankAccount(bankAccountId: String?) {
        pendingOption = LinkBankAccountOption.Reconnect(bankAccountId.orEmpty())
        bankAccountId?.let { viewModel.refreshPlaidLinkToken(it) }
    }

    override fun onClose() = paymentMethodsViewModel.refreshPaymentMethods()

    override fun onRetry() = paymentMethodsViewModel.refreshPaymentMethods()
}
