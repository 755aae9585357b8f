/*
 * Lets the user pick one bank account from a horizontal list and make it the default account. A
 * tap on an adapter row either starts the Plaid link flow or stores that account in paymentMethod
 * and redraws the list, and Done passes the stored account to the view model's
 * setDefaultBankAccount. Three collectors, bound to the view lifecycle, watch the view model's
 * account loading, its events and its overall state. Each one hides the progress indicator.
 * Failures open a dialog, and a successful default update is reported to listener.
 */
package com.brarilia.brarilia.payment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.brarilia.brarilia.R
import com.brarilia.brarilia.base.dialog.FailureDialogFragment
import com.brarilia.brarilia.checkout.adapter.PaymentMethodAdapter2
import com.brarilia.brarilia.databinding.FragmentBankAccountSelectorBinding
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodsViewModel2
import com.brarilia.brarilia.plaid.PlaidFragment
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * BankAccountSelectorFragment displays the user's bank accounts in a horizontal list so one can be selected.
 */
class BankAccountSelectorFragment : PlaidFragment() {

    private var binding: FragmentBankAccountSelectorBinding by com.facebook.appevents.codeless.i.i0(this)

    /**
     * Holds the chosen account. It is null until an account is tapped, and while it is null the
     * Done button does nothing. It is public, so it can also be set from outside.
     */
    var paymentMethod: PaymentMethodEntity? = null
    /**
     * Called only when setting the default account succeeds. If it is null, a success just hides
     * the progress indicator.
     */
    var listener: BankAccountSelectorListener? = null
    private val viewModel: PaymentMethodsViewModel2 by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBankAccountSelectorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.paymentsMethodTypeList
        val adapter = PaymentMethodAdapter2()
        adapter.onAddPaymentClick = { showPlaidLinkFlow() }
        // Calling notifyDataSetChanged rebinds every row after a tap, not only the tapped one.
        adapter.onBankAccountClick = { account ->
            paymentMethod = account
            recyclerView.adapter?.notifyDataSetChanged()
        }
        recyclerView.adapter = adapter
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

        // Runs here because the collectors need viewLifecycleOwner, which exists only after the
        // view has been created.
        subscribeToExternalAccount()

        binding.buttonBack.setThrottledClick { parentFragmentManager.popBackStack() }
        binding.buttonDone.setThrottledClick {
            // The result does not come back here. The events collector in
            // subscribeToExternalAccount handles the success or failure of this call.
            paymentMethod?.let { viewModel.setDefaultBankAccount(it) }
        }
    }

    private fun subscribeToExternalAccount() {
        // Collectors use the view lifecycle, so they end when the view is destroyed.
        // repeatOnLifecycle(STARTED) also cancels collection when the view drops below STARTED and
        // restarts it when the view returns.
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any state other than Failure or Success is ignored, so the progress indicator is
                // left as it is.
                viewModel.externalAccountsFlow.collect { state ->
                    when (state) {
                        is PaymentMethodsViewModel2.ExternalAccountsState.Failure -> {
                            hideProgress()
                            showFailureDialog(state.reason)
                        }
                        is PaymentMethodsViewModel2.ExternalAccountsState.Success -> {
                            hideProgress()
                        }
                        else -> Unit
                    }
                }
            }
        }

        // load the accounts upon view creation
        viewModel.loadExternalAccounts()

        // Handles the outcome of setDefaultBankAccount, which is triggered by Done.
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    when (it) {
                        is PaymentMethodsViewModel2.Event.SetDefaultBankAccountSuccess -> {
                            hideProgress()
                            listener?.onDefaultBankAccountUpdated()
                        }
                        is PaymentMethodsViewModel2.Event.SetDefaultBankAccountFailure -> {
                            hideProgress()
                            showFailureDialog(it.reason)
                        }
                        else -> Unit
                    }
                }
            }
        }

        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect {
                    // Only Idle hides the progress indicator here. Every other state is left
                    // alone.
                    if (it == PaymentMethodsViewModel2.State.Idle) {
                        hideProgress()
                    }
                }
            }
        }
    }

    private fun hideProgress() {
        // Every completion path in the three collectors ends up here.
        setVisibilityFlag(3, binding.loadingCircularIndicator.root)
    }

    /**
     * Shows the failure message in a dialog; messages asking the user to verify get the unauthorized title.
     */
    private fun showFailureDialog(message: String) {
        // The match is case-sensitive. For example, the message "Please verify your account" does
        // not contain "please verify", so it gets title_oops.
        val titleRes =
            if (message.contains("please verify")) {
                R.string.title_unauthorized
            } else {
                R.string.title_oops
            }

        // Every failure dialog from this fragment uses the same tag.
        FailureDialogFragment.newInstance(titleRes, message)
            .show(childFragmentManager, "DefaultFailureDialog")
    }

}
