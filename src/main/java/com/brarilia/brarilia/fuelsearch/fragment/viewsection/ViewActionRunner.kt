package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.PopupMenu
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.TapSubmitQuoteEvent
import com.brarilia.brarilia.base.ValueAction
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.checkout.fragment.PaymentFlowFragment
import com.brarilia.brarilia.databinding.ActivityFindLoadResultsBinding
import com.brarilia.brarilia.databinding.FleetSettingsBinding
import com.brarilia.brarilia.databinding.SectionBinding
import com.brarilia.brarilia.databinding.AmountInputBinding
import com.brarilia.brarilia.databinding.ButtonPriceTextBinding
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.invite.adapter.action.ContactAction
import com.brarilia.brarilia.invite.adapter.model.ContactItem
import com.brarilia.brarilia.loadboard.FindLoadResultsActivity
import com.brarilia.brarilia.loadboard.SubmitQuoteActivity
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.model.ListBannerAction
import com.brarilia.brarilia.location.model.AnywhereModel
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.location.model.PlaceItem
import com.brarilia.brarilia.location.model.TruckStopItem
import com.brarilia.brarilia.login.SignInActivity
import com.brarilia.brarilia.login.fragment.SignInFragment
import com.brarilia.brarilia.login.SignInMode
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.onboarding.pages.adapter.action.DriverRangeAction
import com.brarilia.brarilia.payment.TransferFundsActivity
import com.brarilia.brarilia.payment.adapter.action.CardSelectAction
import com.brarilia.brarilia.payment.adapter.action.BrariliaCashSelectAction
import com.brarilia.brarilia.payment.adapter.action.PaymentMethodEditAction
import com.brarilia.brarilia.payment.adapter.action.PaymentMethodSelectAction
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.payment.fragment.CashOutConfirmationFragment
import com.brarilia.brarilia.payment.fragment.PaymentMethodOptionsFragment
import com.brarilia.brarilia.payment.model.PaymentItem
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.referral.adapter.action.InvitationAction
import com.brarilia.brarilia.referral.adapter.model.InvitationItem
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.rewards.adapter.RedemptionOptionItem
import com.brarilia.brarilia.route.model.RouteSearchItem
import com.brarilia.brarilia.spendaccount.SpendAccountDashboardFragment
import com.brarilia.brarilia.spendaccount.cardmanager.ManualPayFragment
import com.brarilia.brarilia.spendaccount.onboarding.business.MsaBusinessAddressFragment
import com.brarilia.brarilia.spendaccount.transactions.MsaTransactionsActivity
import com.brarilia.brarilia.domain.account.entity.DriverRangeEntity
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.rewards.entity.RedemptionOption
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs one of several view callbacks, chosen by [actionKind], on [target] with [payload].
 */
class ViewActionRunner(
    val actionKind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Unit {

    /**
     * Every branch casts target and payload without checking, so a kind paired with the wrong
     * objects throws ClassCastException. Any kind outside 0 to 28 falls through to the last
     * branch.
     */
    override fun invoke() {
        when (actionKind) {
            0 -> {
                val fragment = target as FindFuelFragment
                // The radius is null when mapSection is absent.
                fragment.viewModel.searchTruckStopsByCurrentLocation(
                    radius = fragment.mapSection?.searchRadius,
                    mode = payload as MapModeState,
                )
            }

            // Null text is passed as an empty string, never as null.
            1 -> {
                val action = target as (String) -> Unit
                val input = payload as AppCompatEditText
                action(input.text?.toString().orEmpty())
            }

            2 -> {
                val fragment = target as FindFuelFragment
                val input = payload as AppCompatEditText
                val viewModel = fragment.viewModel
                // An empty field searches with "", as in kind 1.
                viewModel.searchFromQuery(input.text?.toString().orEmpty())
            }

            // Kinds with a nullable function target drop the event silently when it is null.
            3 -> {
                val action = target as ((Any) -> Unit)?
                val item = payload as ContactItem
                action?.invoke(ContactAction(item.contact))
            }

            4 -> {
                val activity = target as FindLoadResultsActivity
                val binding = payload as ActivityFindLoadResultsBinding
                // The popup is anchored to the sort button and shown right after its menu is
                // inflated.
                PopupMenu(activity, binding.buttonSort).apply {
                    menuInflater.inflate(R.menu.load_sort_type, menu)
                    setOnMenuItemClickListener(com.google.android.material.textfield.v(activity, 16))
                }.show()
            }

            5 -> {
                val activity = target as SubmitQuoteActivity
                val binding = payload as AmountInputBinding
                // The tap is tracked before the amount is checked, so it is counted even when
                // nothing is submitted.
                activity.analytics.value.track(TapSubmitQuoteEvent.TAP_SUBMIT_QUOTE)
                // Returns without submitting when this call yields null.
                val amount = com.facebook.appevents.iap.u.Y(binding.amount.text.toString()) ?: return
                val viewModel = activity.viewModel.value
                // The load id is read here, on the calling thread, so the IO coroutine does not
                // touch the activity.
                val loadId = activity.model.entity.id
                // Runs in viewModelScope on Dispatchers.IO, so the submit outlives the activity.
                // The job is registered under the key "submitQuote".
                viewModel.trackJob(
                    "submitQuote",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.submitQuote(loadId, amount)
                    },
                )
            }

            6 -> {
                val action = target as ((Any) -> Unit)?
                val banner = payload as ListBannerAction
                action?.invoke(banner.action)
            }

            7 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(LoadOpenedItem(payload as LoadUiModel))
            }

            8 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(ValueAction(payload as AnywhereModel))
            }

            9 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(ValueAction(payload as MyLocationItem))
            }

            10 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(ValueAction(payload as PlaceItem))
            }

            11 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(ValueAction(payload as TruckStopItem))
            }

            12 -> {
                val fragment = target as SignInFragment
                val binding = payload as SectionBinding
                // With no callback attached, the reset-password mode is never shown. A callback
                // that is not a SignInActivity throws.
                val activity = fragment.callback ?: return
                val email = binding.emailInputLayout.editText?.text.toString()
                (activity as SignInActivity).switchMode(
                    mode = SignInMode.SHOWING_RESET_PASSWORD,
                    email = email,
                )
            }

            13 -> {
                val activity = target as MainNavigationActivity
                val reservation = (payload as ReservationUiModel).entity
                // Checkout opens for the reservation's truck stop and reservation id.
                activity.startActivity(
                    CheckoutActivity.createIntent(
                        context = activity,
                        truckStopId = reservation.truckStopId,
                        reservationId = reservation.id,
                    )
                )
            }

            14 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(DriverRangeAction(payload as DriverRangeEntity))
            }

            15 -> {
                val activity = target as TransferFundsActivity
                val payActivityBinding = payload as FleetSettingsBinding
                // The checks run in order: the amount result must be non-null, then positive, then
                // a bank account must be selected. The first failure stops the transfer before any
                // dialog is built.
                val inputValue = com.facebook.appevents.iap.u.Y(activity.binding.amountInput.amount.text.toString()) ?: run {
                    androidx.media3.common.audio.c.S(activity.binding, R.string.title_valid_amount)
                    return
                }

                // Written as a negated greater-than so that zero, negative amounts and NaN are all
                // rejected, since NaN > 0.0 is false.
                if (!(inputValue > 0.0)) {
                    androidx.media3.common.audio.c.S(activity.binding, R.string.title_valid_amount)
                    return
                }

                val bankEntity = activity.viewModel.selectedBankAccount ?: run {
                    androidx.media3.common.audio.c.S(activity.binding, R.string.title_valid_bank_account)
                    return
                }

                val amount = com.facebook.appevents.iap.u.Y(payActivityBinding.amountInput.amount.text.toString())
                val name = bankEntity.displayName
                val last4 = bankEntity.last4
                val isAddingFunds = activity.isAddingFunds
                val hasWireSupport = bankEntity.supportsWireTransfer
                val confirmation = CashOutConfirmationFragment()
                val arguments = Bundle()
                // A null amount is shown as "--" rather than skipping the dialog. Otherwise the
                // value is formatted with Locale.US.
                val formattedAmount = if (amount != null) {
                    val locale = Locale.US
                    val format = NumberFormat.getCurrencyInstance(locale) as DecimalFormat
                    format.isParseBigDecimal = true
                    format.format(amount)
                } else {
                    "--"
                }
                arguments.putString("amount", formattedAmount)
                arguments.putString("bank_name", name)
                arguments.putString("last_digits", last4)
                arguments.putBoolean("add_funds", isAddingFunds)
                arguments.putBoolean("wire_support", hasWireSupport)
                // Arguments are attached before show() so the dialog has them when it is created.
                confirmation.arguments = arguments
                // The activity receives the confirmation dialog's callbacks.
                confirmation.listener = activity
                confirmation.show(activity.supportFragmentManager, "TransferConfirmationDialog")
            }

            16 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(CardSelectAction(payload as PaymentMethodUiModel.Card))
            }

            17 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(PaymentMethodSelectAction(payload as PaymentMethodUiModel.FleetPay))
            }

            18 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(PaymentMethodEditAction(payload as PaymentMethodUiModel.GooglePay))
            }

            19 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(BrariliaCashSelectAction(payload as PaymentMethodUiModel.BrariliaCash))
            }

            // Expired session: stores an empty PaymentItem and refreshes the bank item. The dialog
            // is dismissed even when there is no listener. A listener that is not a
            // PaymentFlowFragment throws.
            20 -> {
                val dialog = target as BankAccountWarningDialog
                val warningType = payload as BankAccountWarningDialog.WarningType.ExpiredSession
                val listener = dialog.warningListener
                if (listener != null) {
                    val itemId = warningType.itemId
                    val paymentFragment = listener as PaymentFlowFragment
                    paymentFragment.pendingBankItem = PaymentItem()
                    paymentFragment.viewModel.updateBankItem(itemId)
                }
                dialog.dismiss()
            }

            // Pending manual verification: unlike kind 20, the stored PaymentItem carries the item
            // id and true.
            21 -> {
                val dialog = target as BankAccountWarningDialog
                val warningType = payload as BankAccountWarningDialog.WarningType.PendingManualVerification
                val listener = dialog.warningListener
                if (listener != null) {
                    val itemId = warningType.itemId
                    val paymentFragment = listener as PaymentFlowFragment
                    paymentFragment.pendingBankItem = PaymentItem(itemId, true)
                    paymentFragment.viewModel.updateBankItem(itemId)
                }
                dialog.dismiss()
            }

            22 -> {
                val fragment = target as PaymentMethodOptionsFragment
                val card = payload as PaymentMethodUiModel.Card
                val cardEntity = card.cardEntity
                // A card without an entity only dismisses the sheet, with no selection callback.
                if (cardEntity != null) {
                    fragment.callbacks?.onCardSelected(cardEntity)
                }
                fragment.dismissSafely()
            }

            23 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(InvitationAction((payload as InvitationItem).invitation))
            }

            24 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(RedemptionOptionItem(payload as RedemptionOption))
            }

            25 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(ValueAction(payload as RouteSearchItem))
            }

            26 -> {
                val fragment = target as SpendAccountDashboardFragment
                val carrierId = payload as String
                val context = fragment.requireContext()
                val intent = Intent(context, MsaTransactionsActivity::class.java)
                // The carrier id is passed under the extra key "carrierId".
                intent.putExtra("carrierId", carrierId)
                fragment.startActivity(intent)
            }

            27 -> {
                val card = target as CardEntity
                val fragment = payload as SpendAccountDashboardFragment
                val viewModel = fragment.cardViewModel.value
                viewModel.activate(
                    cardEntity = card,
                    last4 = card.last4,
                    expiration = card.expirationDate.orEmpty(),
                )
            }

            28 -> {
                val fragment = target as ManualPayFragment
                val account = payload as CarrierAccountEntity
                val viewModel = fragment.viewModel.value
                // Pays with the given account without forcing a new card.
                viewModel.launchPayment(account, forceNewCard = false)
            }

            else -> {
                val fragment = target as MsaBusinessAddressFragment
                val binding = payload as ButtonPriceTextBinding
                // Runs in the fragment's lifecycleScope, so the submit is cancelled if the
                // fragment's lifecycle ends first.
                fragment.lifecycleScope.launch {
                    fragment.submitBusinessAddress(binding)
                }
            }
        }
    }
}
