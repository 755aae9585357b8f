/*
 * Runs one UI event, stored as an integer kind plus two untyped objects, when the runner is
 * invoked as a no-argument function. A caller builds one runner per listener and fixes the kind,
 * the receiver in target and the data in payload, so one class serves search, load board, sign-in,
 * payment, referral and spend-account screens. Most kinds wrap the payload in an action object and
 * hand it to a nullable callback. The rest read input views, call view-model methods or start
 * activities. The runner holds no state besides its three constructor values, so invoking it twice
 * repeats the same work.
 */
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
import com.brarilia.brarilia.databinding.FleetSettingsBinding
import com.brarilia.brarilia.databinding.AmountInputBinding
import com.brarilia.brarilia.databinding.ButtonPriceTextBinding
import com.brarilia.brarilia.databinding.PartialSignInFormBinding
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.invite.adapter.action.ContactAction
import com.brarilia.brarilia.invite.adapter.model.ContactItem
import com.brarilia.brarilia.loadboard.SubmitQuoteActivity
import com.brarilia.brarilia.loadboard.adapter.LoadOpenedItem
import com.brarilia.brarilia.loadboard.model.LoadUiModel
import com.brarilia.brarilia.loadboard.model.ListBannerAction
import com.brarilia.brarilia.location.model.AnywhereModel
import com.brarilia.brarilia.location.model.MyLocationItem
import com.brarilia.brarilia.location.model.PlaceItem
import com.brarilia.brarilia.location.model.TruckStopItem
import com.brarilia.brarilia.loadboard.viewmodel.quoteBooking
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
     * objects throws ClassCastException. The kinds that have no place in this version's screens
     * stay in ViewActionRunner.2.kt.
     */
    override fun invoke() {
        // There is no else branch, so an unlisted kind does nothing and raises no error. The kind
        // numbers are not contiguous.
        when (actionKind) {
            0 -> {
                val fragment = target as FindFuelFragment
                // The radius comes from the map section and is passed as null when that section is
                // absent.
                fragment.viewModel.searchTruckStopsByCurrentLocation(
                    visibleAreaRadius = fragment.mapSection?.searchRadius,
                    mapMode = payload as MapModeState,
                )
            }

            1 -> {
                // The cast is unchecked for the String parameter type, so a callback of another
                // shape fails only when it is called.
                val action = target as (String) -> Unit
                val input = payload as AppCompatEditText
                // Null text becomes an empty string through orEmpty, so the callback never
                // receives null.
                action(input.text?.toString().orEmpty())
            }

            2 -> {
                val fragment = target as FindFuelFragment
                val input = payload as AppCompatEditText
                val viewModel = fragment.viewModel
                // This reads the text the same way as kind 1 but sends it straight to the view
                // model's query search instead of to a callback.
                viewModel.searchFromQuery(input.text?.toString().orEmpty())
            }

            3 -> {
                // The cast targets a nullable function type, so a null target passes the cast and
                // the event is dropped through the safe call.
                val action = target as ((Any) -> Unit)?
                val item = payload as ContactItem
                // Only the item's contact is forwarded, not the whole ContactItem.
                action?.invoke(ContactAction(item.contact))
            }

            5 -> {
                val activity = target as SubmitQuoteActivity
                val binding = payload as AmountInputBinding
                // Tracking runs before the amount is read, so a tap with an amount that yields
                // null is still counted.
                activity.analytics.track(TapSubmitQuoteEvent.TAP_SUBMIT_QUOTE)
                // A null result from this call ends the branch, so no quote job is launched.
                val amount = com.facebook.appevents.iap.u.Y(binding.amount.text.toString()) ?: return
                val viewModel = activity.viewModel
                // The load id is read before the coroutine starts, so the background block
                // captures a plain value rather than the activity.
                val loadId = activity.model.entity.id
                // The job runs in viewModelScope on Dispatchers.IO, so it continues after the
                // click until the view model is cleared. It is registered under the key
                // "submitQuote".
                viewModel.launchJob(
                    "submitQuote",
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.quoteBooking(loadId, amount)
                    },
                )
            }

            6 -> {
                val action = target as ((Any) -> Unit)?
                val banner = payload as ListBannerAction
                // The banner's inner action is forwarded, not the banner itself.
                action?.invoke(banner.action)
            }

            7 -> {
                val action = target as ((Any) -> Unit)?
                action?.invoke(LoadOpenedItem(payload as LoadUiModel))
            }

            // Kinds 8 to 11 and 25 all use the ValueAction wrapper, so the callback tells them
            // apart only by the type of the wrapped item.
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
                val binding = payload as PartialSignInFormBinding
                // With no host attached, the reset-password mode is never shown. A host that is
                // not a SignInActivity throws.
                val activity = fragment.loginHost ?: return
                // The email is read from the form before the host is cast, so the reset screen
                // opens with whatever the user has typed.
                val email = binding.textInputEmail.editText?.text.toString()
                (activity as SignInActivity).showMode(
                    mode = SignInMode.SHOWING_RESET_PASSWORD,
                    email = email,
                )
            }

            13 -> {
                val activity = target as MainNavigationActivity
                // Only the reservation's truck stop id and its own id go into the checkout intent.
                // The rest of the UI model is not passed on.
                val reservation = (payload as ReservationUiModel).entity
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

            16 -> {
                // Kinds 16 to 19 each accept exactly one PaymentMethodUiModel subtype. A payload
                // of a different subtype throws, even though all four belong to one sealed family.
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

            22 -> {
                val fragment = target as PaymentMethodOptionsFragment
                val card = payload as PaymentMethodUiModel.Card
                val cardEntity = card.cardEntity
                // A Card with a null cardEntity, or a fragment with no callbacks, skips the
                // selection callback. The call below runs in both cases.
                if (cardEntity != null) {
                    fragment.callbacks?.onCardSelected(cardEntity)
                }
                fragment.ListAction()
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
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the click arrives.
                val fragment = target as SpendAccountDashboardFragment
                val carrierId = payload as String
                val context = fragment.requireContext()
                val intent = Intent(context, MsaTransactionsActivity::class.java)
                // The transactions screen reads the carrier id from the "carrierId" extra, so the
                // key must match on both sides.
                intent.putExtra("carrierId", carrierId)
                fragment.startActivity(intent)
            }

            28 -> {
                val fragment = target as ManualPayFragment
                val account = payload as CarrierAccountEntity
                // The view model is taken from value when the click arrives, not when the runner
                // is built.
                val viewModel = fragment.viewModel.value
                // Pays with the given account, whose auto-pay is already on: no new enrolment.
                viewModel.makePayment(false, account)
            }

        }
    }
}
