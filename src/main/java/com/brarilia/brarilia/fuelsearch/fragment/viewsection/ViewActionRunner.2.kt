// Out of the build (listed in out-of-build.txt): the rest of ViewActionRunner (ViewActionRunner.kt holds the kinds
// whose screens are in the build). Here, the kinds that have no place in this version's screens: the load results'
// sort 4 (the results screen has no sort button or sort menu), the transfer's confirmation 15 (its
// CashOutConfirmationFragment is out of the build), the payment flow's bank warnings 20 and 21 (the warning dialog
// answers through its PaymentHost listener; PaymentFlowFragment has no pendingBankItem), the card activation 27 (the
// spend account dashboard has no activate button) and the business address 29 (a suspend submitBusinessAddress on a
// ButtonPriceTextBinding: the address form submits through BusinessAddressSubmitTask).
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

class ViewActionRunner(
    val actionKind: Int,
    val target: Any?,
    val payload: Any?,
) : () -> Unit {

    override fun invoke() {
        when (actionKind) {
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
