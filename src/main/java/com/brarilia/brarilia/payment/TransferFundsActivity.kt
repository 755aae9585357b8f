package com.brarilia.brarilia.payment

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.BaseActivity
import com.brarilia.brarilia.base.dialog.DialogConfirmListener
import com.brarilia.brarilia.databinding.ActivityTransferFundsBinding
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.payment.fragment.TransferFundsHost
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2
import com.brarilia.brarilia.payment.viewmodel.TransferFundsLambda
import com.brarilia.brarilia.payment.viewmodel.cashOutAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Moves money between the spend account and the driver's bank account: adding funds from the
 * bank ("IS_ADD_FUNDS") or cashing out to it. The account comes in the intent ("CARRIER_ACCOUNT");
 * the bank account is the driver's linked external account; the result is the success dialog (then
 * the screen closes with RESULT_OK) or a message.
 */
class TransferFundsActivity : BaseActivity(), TransferFundsHost, DialogConfirmListener {

    companion object : TransferFundsIntentFactory()

    lateinit var binding: ActivityTransferFundsBinding

    val analyticsManager: AnalyticsManager by lazy { TransferFundsViewModelProvider(this, 0).invoke() as AnalyticsManager }
    val viewModel: PaymentMethodsViewModel2 by lazy { TransferFundsViewModelProvider(this, 1).invoke() as PaymentMethodsViewModel2 }

    /** True when money comes from the bank into the account; false for a cash out. */
    var isAddingFunds: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTransferFundsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        isAddingFunds = intent.getBooleanExtra("IS_ADD_FUNDS", false)
        val account = intent.extras?.getParcelable<CarrierAccountEntity>("CARRIER_ACCOUNT")
        if (account == null) {
            // Nothing to move money to or from.
            androidx.media3.common.audio.c.S(binding, R.string.title_loading_account_info_error)
            finish()
            return
        }
        viewModel.accountId = account.id
        binding.textTitle.setText(if (isAddingFunds) R.string.action_add_funds else R.string.spend_action_transfer_funds)
        binding.textBalance.text = account.availableBalance ?: account.accountBalance.orEmpty()
        binding.buttonTransfer.setText(if (isAddingFunds) R.string.action_add_funds else R.string.action_transfer)
        binding.amountInput.clearButton.setThrottledClick { binding.amountInput.amount.setText("") }
        binding.buttonTransfer.setThrottledClick { transfer() }

        lifecycleScope.launch {
            // The first linked account is the one money moves to or from, unless one was chosen.
            viewModel.externalAccountsFlow.collect { accounts ->
                if (viewModel.selectedAccount == null) viewModel.selectedAccount = accounts.firstOrNull()
                onBankAccountSelected()
            }
        }
        lifecycleScope.launch {
            viewModel.cashOutStateFlow.collect { TransferFundsStateCollector(this@TransferFundsActivity).collect(it) }
        }
        viewModel.loadExternalAccounts()
    }

    /** Shows the bank account that was selected. */
    fun onBankAccountSelected() {
        val bank = viewModel.selectedAccount
        binding.textBankAccount.text = bank?.let { "${it.displayName} ${it.last4}" }.orEmpty()
    }

    private fun transfer() {
        // The amount must be a positive number and a bank account must be selected.
        val amount = com.facebook.appevents.iap.u.Y(binding.amountInput.amount.text.toString())
        if (amount == null || !(amount > 0.0)) {
            androidx.media3.common.audio.c.S(binding, R.string.title_valid_amount)
            return
        }
        if (viewModel.selectedAccount == null) {
            androidx.media3.common.audio.c.S(binding, R.string.title_valid_bank_account)
            return
        }
        if (isAddingFunds) {
            viewModel.launchJob("addFundsToAccount", viewModel.viewModelScope.launch(Dispatchers.IO) { TransferFundsLambda(viewModel, amount).invoke() })
        } else {
            viewModel.launchJob("cashOutAccount", viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.cashOutAccount(amount) })
        }
    }

    /** The success dialog was closed: the transfer is done. */
    override fun onConfirm() {
        setResult(RESULT_OK)
        finish()
    }
}
