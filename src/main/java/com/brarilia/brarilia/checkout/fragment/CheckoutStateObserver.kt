/*
 * Turns each reservation-creation state given to this observer into changes on the checkout
 * fragment. Loading blocks cancellation and shows progress. Success records analytics and hands
 * off to a launched coroutine and the push client. Every other state ends in either an error
 * message or a bank account warning dialog. A null value matches no branch and leaves the screen
 * unchanged.
 */
package com.brarilia.brarilia.checkout.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.checkout.event.FuelPurchaseEvent
import com.brarilia.brarilia.checkout.event.FuelPurchaseEventProvider
import com.brarilia.brarilia.checkout.viewmodel.state.CreateReservationState
import com.brarilia.brarilia.payment.fragment.BankAccountWarningDialog
import com.brarilia.brarilia.pusher.extension.getPusherClient
import kotlinx.coroutines.launch
import java.math.BigDecimal

class CheckoutStateObserver(private val fragment: CheckoutFragment) :
    Observer<CreateReservationState> {
    override fun onChanged(value: CreateReservationState?) {
        when (value) {
            is CreateReservationState.Loading -> {
                // Cancellation stays off while the request runs, so the fragment cannot be
                // dismissed with a reservation half made. The back button is hidden for the same
                // reason, but only if the binding still exists.
                fragment.isCancelable = false
                fragment.showBrariliaPayProgress()
                fragment.viewBinding?.sectionBrariliaPayReservation?.buttonBack?.visibility =
                    View.GONE
            }
            is CreateReservationState.Success -> {
                // The authorization event, the global purchase post and the purchase event
                // carrying the reservation id all fire before any UI change, once for each Success
                // received.
                fragment.userEventsManager.run {
                    registerEvent(AnalyticEvent.Authorization(value.truckStop))
                    FuelPurchaseEventProvider.postEvent(FuelPurchaseEvent.BrariliaPayReservation)
                    registerEvent(
                        AnalyticEvent.FacebookPurchaseEvent(
                            BigDecimal.valueOf(100),
                            mapOf(
                                "Type" to "EZ Pay",
                                "Reservation ID" to value.reservation.entity.id
                            )
                        )
                    )
                }
                fragment.hideBrariliaPayProgress()
                // Cancellation remains disabled after success. The follow-up work runs in the
                // fragment's lifecycle scope, so it is cancelled if that lifecycle is destroyed.
                fragment.isCancelable = false
                fragment.lifecycleScope.launch(block = checkoutStateLaunchBlock(fragment, value))
                // Driver push events start only when the fragment can supply a client; otherwise
                // this step is skipped.
                fragment.getPusherClient()?.initDriverEvents(value.userId)
            }
            is CreateReservationState.NoConnectivity -> {
                fragment.hideReservationLoadingState()
                fragment.actions?.onNoNetworkConnectivityDetected()
            }
            is CreateReservationState.NoPaymentMethod -> fragment.showErrorMessage(
                fragment.getString(R.string.title_provide_payment_method)
            )
            is CreateReservationState.Failure -> fragment.showErrorMessage(value.message)
            is CreateReservationState.PendingBankAccountVerification -> {
                // A same-day pending verification passes the item id to a manual-verification
                // warning. Otherwise the generic pending warning, which has no id, is shown.
                if (value.isSameDay) {
                    fragment.showBankAccountWarning(
                        BankAccountWarningDialog.WarningType.PendingManualVerification(
                            value.itemId
                        )
                    )
                } else {
                    fragment.showBankAccountWarning(
                        BankAccountWarningDialog.WarningType.PendingVerification
                    )
                }
            }
            is CreateReservationState.BankAccountExpired -> {
                fragment.showBankAccountWarning(
                    BankAccountWarningDialog.WarningType.ExpiredSession(
                        value.itemId
                    )
                )
            }
            CreateReservationState.FailedBankAccountVerification -> {
                fragment.showBankAccountWarning(
                    BankAccountWarningDialog.WarningType.FailedVerification
                )
            }
            CreateReservationState.UpdatePaymentMethod -> {
                fragment.showErrorMessage(
                    fragment.getString(R.string.title_update_your_payment_method)
                )
            }
        }
    }
}
