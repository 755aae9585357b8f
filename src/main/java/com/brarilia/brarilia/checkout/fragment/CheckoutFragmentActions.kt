/*
 * Dispatches the fragment's click and callback handlers by an integer actionId fixed at
 * construction, so one class serves many buttons; AddBankButtonVisibilityCollector passes 19, for
 * example. Each call to invoke reads the fragment's checkoutViewModel, analytics, host activity
 * and fragment managers at that moment, not when the object is built. Work that outlives the click
 * is launched in the view model's viewModelScope, and several branches pass the resulting Job to
 * registerJob under a string key.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.DeclinedToAddFirstPaymentMethodEvent
import com.brarilia.brarilia.analytics.DismissContactSupportWarningBannerEvent
import com.brarilia.brarilia.analytics.DismissRealTwoFaWarningBannerEvent
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.TapChooseDestinationFromFuelCode
import com.brarilia.brarilia.analytics.TapToAddFirstPaymentMethodEvent
import com.brarilia.brarilia.checkout.event.CheckoutEventBus
import com.brarilia.brarilia.checkout.event.CheckoutEventCancel
import com.brarilia.brarilia.checkout.viewmodel.CancelReservationLambda
import com.brarilia.brarilia.checkout.viewmodel.CheckoutSyncLambda
import com.brarilia.brarilia.checkout.viewmodel.manualChargeRegistration
import com.brarilia.brarilia.checkout.viewmodel.state.PaymentMethodSelected
import com.brarilia.brarilia.extensions.showRoadsideAssistFragment
import com.brarilia.brarilia.extensions.startActivity
import com.brarilia.brarilia.payment.PaymentManagerActivity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.payment.model.SaveOption
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity
import com.brarilia.brarilia.twofaverification.TwoFaInfoActivity
import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Click and callback actions of [PaymentFlowFragment], selected by [actionId]. */
class CheckoutFragmentActions(
    private val fragment: PaymentFlowFragment,
    private val actionId: Int
) : () -> Unit {

    override fun invoke() {
        // Unknown ids do not fail: any actionId below 0 or above 23 reaches the else branch, which
        // repeats the payment choice of action 13.
        when (actionId) {
            0 -> {
                fragment.checkoutViewModel.reserveFuel()
            }
            1 -> {
                fragment.analytics.track(DismissRealTwoFaWarningBannerEvent("checkout"))
                val viewModel = fragment.checkoutViewModel
                // CheckoutSyncLambda receives 4 here but 3 in actions 5 and 6, and it runs on the
                // view model scope's default dispatcher, not on IO.
                viewModel.viewModelScope.launch(block = CheckoutSyncLambda(viewModel, 4))
            }
            2 -> {
                // context is null while the fragment is not attached, and the intent is then
                // skipped without any error.
                fragment.context?.let {
                    val intent = TwoFaInfoActivity.createIntent(it, "checkout", TwoFaBlockType.SOFT_BLOCK)
                    fragment.startActivity(intent)
                }
            }
            3 -> {
                // Re-renders the last view state the fragment kept; nothing happens when none has
                // been stored.
                fragment.previousViewState?.let {
                    fragment.render(it)
                }
            }
            4 -> {
                fragment.analytics.track(GenericEvent())
                // The event is tracked even when activity is null, in which case no screen opens.
                fragment.activity?.let {
                    it.startActivity(PaymentManagerActivity::class.java)
                }
            }
            5 -> {
                fragment.analytics.track(DismissContactSupportWarningBannerEvent("checkout"))
                val viewModel = fragment.checkoutViewModel
                viewModel.viewModelScope.launch(block = CheckoutSyncLambda(viewModel, 3))
            }
            6 -> {
                val viewModel = fragment.checkoutViewModel
                viewModel.viewModelScope.launch(block = CheckoutSyncLambda(viewModel, 3))
                // The sync is launched before requireContext, which throws if the fragment is
                // detached, so the sync still starts in that case.
                fragment.requireContext().showRoadsideAssistFragment()
            }
            7 -> {
                val viewModel = fragment.checkoutViewModel
                // The cancel request is launched first, then the bus event is posted and the sheet
                // is dismissed without waiting for the request.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = CancelReservationLambda(viewModel, null))
                CheckoutEventBus.postEvent(CheckoutEventCancel)
                fragment.dismiss()
            }
            8 -> {
                // The sheet is the listener whose view model cancels with the picked reason.
                CancellationReasonFragment().apply { listener = fragment }
                    .show(fragment.childFragmentManager, "CancellationReasonDialog")
            }
            // Actions 9, 10, 21 and 22 all just dismiss the fragment.
            9 -> fragment.dismiss()
            10 -> fragment.dismiss()
            11 -> {
                fragment.analytics.track(TapToAddFirstPaymentMethodEvent.TAP_TO_ADD_FIRST_PAYMENT_METHOD)
                // The tap is tracked even when hostActivity is null and nothing opens.
                fragment.hostActivity?.showAddBankAccount()
            }
            12 -> {
                fragment.analytics.track(DeclinedToAddFirstPaymentMethodEvent.declinedToAddFirstPaymentMethod)
                fragment.dismiss()
            }
            13 -> {
                val quoteState = fragment.checkoutViewModel.selectedQuoteState
                // Google Pay is shown only when the selected quote state is PaymentMethodSelected
                // with a GooglePay method; any other state, including no selection, registers a
                // manual charge job instead.
                if (quoteState is PaymentMethodSelected && quoteState.method is PaymentMethodUiModel.GooglePay) {
                    fragment.presentGooglePay()
                } else {
                    val viewModel = fragment.checkoutViewModel
                    viewModel.registerJob(
                        "completeTransactionWithManualCharge",
                        viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.manualChargeRegistration() }
                    )
                }
            }
            14 -> {
                val viewModel = fragment.checkoutViewModel
                viewModel.registerJob(
                    "obtainPaymentMethodsNavigation",
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.buildPaymentMethodList(true) }
                )
            }
            15 -> fragment.hostActivity?.showAddBankAccount()
            16 -> {
                fragment.viewBinding.root.context.showRoadsideAssistFragment()
            }
            17 -> {
                fragment.checkoutViewModel.reserveFuel()
            }
            18 -> {
                // Location services are asked for, then fuel is reserved (as action 0 does).
                fragment.onEnableLocationClicked()
            }
            19 -> {
                fragment.analytics.track(GenericEvent(AnalyticEvent.TapAddBankAccount.Source.CheckoutUpsell))
                // checkoutState is set before loadLinkToken, which lets DirectDebitStateCollector
                // reset it to null when the direct debit flow reports an error.
                fragment.checkoutState = SaveOption.INSTANCE
                fragment.checkoutViewModel.loadLinkToken()
            }
            20 -> {
                CheckoutFeeFragment().show(fragment.childFragmentManager, "CreditCardFeeDialog")
            }
            21 -> {
                fragment.dismiss()
            }
            22 -> fragment.dismiss()
            23 -> {
                fragment.analytics.track(TapChooseDestinationFromFuelCode.INSTANCE)
                // requireContext throws if the fragment is detached; otherwise the preview
                // activity starts before the fragment is dismissed.
                fragment.startActivity(TurnByTurnPreviewActivity.createIntent(fragment.requireContext(), null))
                fragment.dismiss()
            }
            else -> {
                val quoteState = fragment.checkoutViewModel.selectedQuoteState
                if (quoteState is PaymentMethodSelected && quoteState.method is PaymentMethodUiModel.GooglePay) {
                    fragment.presentGooglePay()
                } else {
                    // Unlike action 13, this manual charge runs in the fragment's lifecycleScope
                    // and is not registered, so it is cancelled when the fragment's lifecycle is
                    // destroyed.
                    fragment.lifecycleScope.launch { fragment.checkoutViewModel.manualChargeRegistration() }
                }
            }
        }
    }
}
