/*
 * Shows the payment method types that can be added and reacts to direct debit and Google Pay
 * results. initObserver starts four collectors on the view lifecycle scope, for the list state,
 * the direct debit token state, the direct debit enabled state and the Google Pay token state.
 * Idle, initial and loading states move the motion layout to its start, while loaded lists and
 * errors move it to its end. When direct debit is enabled or a Google Pay method arrives, the
 * listener is notified; if the fragment runs in its own dialog window, it also dismisses itself.
 */
package com.brarilia.brarilia.payment.fragment

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.audio.c
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticsEvent
import com.brarilia.brarilia.analytics.AnalyticsManager
import com.brarilia.brarilia.base.dialog.ErrorDialogFragment
import com.brarilia.brarilia.base.fragment.ConstraintContainerFragment
import com.brarilia.brarilia.databinding.FragmentAddPaymentMethodBinding
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitEnabledState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitInitialState
import com.brarilia.brarilia.directdebit.viewmodel.state.ErrorState2
import com.brarilia.brarilia.directdebit.viewmodel.state.MessageState
import com.brarilia.brarilia.directdebit.viewmodel.state.TokenState
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodTypeItemModel
import com.brarilia.brarilia.payment.adapter.AddPaymentMethodsAdapter
import com.brarilia.brarilia.payment.model.AddPaymentMethodsErrorState
import com.brarilia.brarilia.payment.model.AddPaymentMethodsLoadingState
import com.brarilia.brarilia.payment.model.PaymentMethodListUiModel
import com.brarilia.brarilia.payment.viewmodel.PaymentMethodListViewModel
import com.brarilia.brarilia.stripe.viewmodel.PaymentSheetViewModel
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodErrorState
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodIdleState
import com.brarilia.brarilia.stripe.viewmodel.state.PaymentMethodState
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class AddPaymentMethodFragment: ConstraintContainerFragment<FragmentAddPaymentMethodBinding>() {

    /**
     * Both view models use viewModels(), so each is scoped to this fragment instance and survives
     * configuration changes with it.
     */
    private val paymentSheetViewModel: PaymentSheetViewModel by viewModels()

    private val analyticsManager: AnalyticsManager by inject()

    private val vm: PaymentMethodListViewModel by viewModels()

    /**
     * Set by the host; it receives onDismiss once direct debit is enabled or a Google Pay payment
     * method state arrives, whether or not the fragment dismisses itself.
     */
    var listener: Listener? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentAddPaymentMethodBinding.inflate(inflater, container, false)

    override fun initObserver() {
        super.initObserver()

        // Each collector uses collectLatest, so a newer state cancels a handler still running for
        // the previous one. All collectors stop when the view lifecycle is destroyed, not merely
        // stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.state.collectLatest {
                when (it) {
                    AddPaymentMethodsErrorState -> {
                        hideRoot()
                        c.Q(this@AddPaymentMethodFragment, R.string.title_general_error)
                    }
                    AddPaymentMethodsLoadingState -> {
                        showRoot()
                    }
                    is PaymentMethodListUiModel -> {
                        (binding.rvPaymentMethodList.adapter as AddPaymentMethodsAdapter).submitList(it.paymentMethods)
                        // The title offers bank accounts only if the list holds one: a card item
                        // plus a BankAccount item gives the bank-or-card title, while only card
                        // items or an empty list gives the card-only title, since any is false on
                        // an empty list.
                        binding.tvTitle.setText(
                            if (it.paymentMethods.any { item -> item is PaymentMethodTypeItemModel.BankAccount }) {
                                R.string.title_add_bank_or_card_method
                            } else {
                                R.string.title_add_card_method
                            }
                        )
                        hideRoot()
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.directDebitState.collectLatest {
                // Only the initial, token and message states are handled; any other direct debit
                // state falls to the else branch and changes nothing.
                when (it) {
                    is DirectDebitInitialState -> {
                        showRoot()
                    }

                    is TokenState -> {
                        hideRoot()
                        // The token outcome is only logged here; dismissal happens only in the
                        // enabled-state collector below.
                        processDirectDebitToken(it.token, onSuccess = {
                            Log.d("direct debit token", "received")
                        }, onFailure = { e ->
                            Log.e("direct debit token e", "$e")
                        })
                    }

                    is MessageState -> {
                        hideRoot()
                        showErrorDialog(it.message)
                    }

                    else -> Unit
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            vm.directDebitEnabledState.collectLatest {
                when (it) {
                    DirectDebitIdleState -> {
                        showRoot()
                    }

                    is DirectDebitEnabledState -> {
                        analyticsManager.track(AnalyticsEvent.ADD_DIRECT_DEBIT_SUCCESSFULLY_FIRST_TIME)
                        listener?.onDismiss()
                        // Collection keeps running while the fragment is stopped, so
                        // dismissAllowingStateLoss avoids the exception a plain dismiss throws
                        // after state is saved; when embedded, the fragment only notifies the
                        // listener.
                        if (isStandalone()) {
                            dismissAllowingStateLoss()
                        }
                    }

                    is ErrorState2 -> {
                        hideRoot()
                        showErrorDialog(it.message)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            paymentSheetViewModel.googlePayToken.collectLatest {
                when (it) {
                    PaymentMethodIdleState -> {
                        showRoot()
                    }
                    is PaymentMethodState -> {
                        listener?.onDismiss()
                        if (isStandalone()) {
                            dismissAllowingStateLoss()
                        }
                    }
                    is PaymentMethodErrorState -> {
                        hideRoot()
                        c.R(this@AddPaymentMethodFragment, it.message)
                    }
                }
            }
        }
    }

    private fun showRoot() {
        binding.motionRoot.transitionToStart()
    }

    private fun hideRoot() {
        binding.motionRoot.transitionToEnd()
    }

    /**
     * Check if the fragment has its own window or not so that we can
     * decide how this should interact with the keyboard.
     */
    fun isStandalone() = dialog?.window != null
    /**
     * Creates a fresh ErrorDialogFragment with no tag on the parent manager, so repeated messages
     * each add another dialog.
     */
    private fun showErrorDialog(message: String) {
        val dialog = ErrorDialogFragment.newInstance(message)
        dialog.show(parentFragmentManager, null)
    }
}
