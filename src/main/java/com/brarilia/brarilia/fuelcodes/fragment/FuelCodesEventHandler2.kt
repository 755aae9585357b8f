/*
 * Routes two state streams to the fuel codes fragment. Content states become web view session
 * states: loading and empty map to their own states, a report is wrapped in FuelCodesReportHolder,
 * and an error only hides the loading views. The report and error branches both stamp
 * lastResumeTime. Checkout states lock or re-enable the report actions, and an updated reservation
 * opens the checkout activity through the fragment's callback.
 */
package com.brarilia.brarilia.fuelcodes.fragment

import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutState
import com.brarilia.brarilia.checkout.viewmodel.state.ConfirmedState
import com.brarilia.brarilia.checkout.viewmodel.state.IdleState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.checkout.CheckoutActivity
import com.brarilia.brarilia.checkout.CheckoutIntents
import com.brarilia.brarilia.fuelcodes.viewmodel.state.EmptyTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ErrorTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesContentState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.LoadingTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ReportState
import com.brarilia.brarilia.navigation.MainNavigationActivity
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import android.content.Context

internal class FuelCodesEventHandler2(
    private val fragment: FuelCodesFragment
) {

    fun handleContentState(state: FuelCodesContentState) {
        when (state) {
            is LoadingTransactionsState -> {
                fragment.launchWebViewSession(LoadingState.INSTANCE)
            }

            is EmptyTransactionsState -> {
                fragment.launchWebViewSession(EmptyState2.INSTANCE)
            }

            is ReportState -> {
                // The timestamp is recorded before the session launch, as in the error branch, so
                // both a loaded report and a failed load update lastResumeTime.
                fragment.lastResumeTime = System.currentTimeMillis()
                val report = state.report
                fragment.launchWebViewSession(FuelCodesReportHolder(report))
            }

            is ErrorTransactionsState -> {
                fragment.hideLoadingState()
                fragment.lastResumeTime = System.currentTimeMillis()
            }
        }
    }

    fun handleCheckoutState(state: CheckoutState) {
        when (state) {
            is IdleState -> {
                // Idle applies the same locked-button, spinning-refresh look as an in-flight load.
                with(fragment.binding) {
                    buttonReport.isClickable = false
                    fuelCodesRefreshLayout.isRefreshing = true
                }
            }

            is ReservationUpdated -> {
                fragment.enableActions()
                // With no callback attached, actions are re-enabled but no navigation happens.
                fragment.callback?.let { callback ->
                    val reservation = state.reservation
                    startActivity(callback, reservation)
                }
            }

            is ConfirmedState -> {
                fragment.enableActions()
            }
        }
    }

    private fun startActivity(callback: TransactionFragmentListener, reservation: ReservationUiModel) {
        // This throws ClassCastException for any TransactionFragmentListener that is not a
        // MainNavigationActivity.
        val delegate = callback as MainNavigationActivity
        // The activity serves both as the Context for the Intent and as the component that starts
        // it.
        delegate.startActivity(createIntent(delegate, reservation))
    }

    private fun createIntent(context: Context, reservation: ReservationUiModel): android.content.Intent {
        // Checkout is addressed by the reservation entity's truck stop id and its own id.
        val entity = reservation.entity
        return CheckoutIntents.createIntent(CheckoutActivity.Companion, context, entity.truckStopId, entity.id, 8)
    }
}
