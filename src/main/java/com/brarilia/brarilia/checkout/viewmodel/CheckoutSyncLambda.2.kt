// Out of the build (listed in out-of-build.txt): the rest of CheckoutSyncLambda (CheckoutSyncLambda.kt holds
// cases 3 and 4, the sheet's banner dismissals). These cases read view-model members of another version
// (directDebitStateFlow, emitSurchargeState, buildPaymentMethodList(showSelectedPaymentOnly), a Boolean isLoading,
// ReservationCallback, LoadReservationLambda) and nothing in this version starts them.
package com.brarilia.brarilia.checkout.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.common.timeutils.TimeDurations
import com.brarilia.brarilia.directdebit.viewmodel.state.DirectDebitIdleState
import com.brarilia.brarilia.domain.base.DataSourceType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs one checkout step chosen by callbackType; any value outside 0 to 4 runs the delayed
 * fallback reservation sync.
 */
class CheckoutSyncLambda(
    private val viewModel: CheckoutViewModel,
    private val callbackType: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (this.callbackType) {
            // Direct debit is reset to idle first, then payment methods are synced, and only after
            // that is the surcharge shown.
            0 -> viewModel.directDebitStateFlow.emit(DirectDebitIdleState).let {
                viewModel.dependencies.syncCheckoutPaymentMethods.getResult()
                viewModel.emitSurchargeState(shouldShow = true)
            }

            1 -> viewModel.buildPaymentMethodList(showSelectedPaymentOnly = false)

            2 -> viewModel.buildPaymentMethodList(showSelectedPaymentOnly = false)

            else -> {
                viewModel.dependencies.logger.debug("Started fallbackReservationSync")
                // The fallback waits this long before touching the loading flag or starting a
                // load.
                delay(TimeDurations.RESERVATION_SYNC_DELAY)
                viewModel.isLoading = false

                val callback = ReservationCallback(viewModel, 0)
                // With no selected truck stop no load starts, but the flag reset and finish log
                // still run.
                viewModel.selectedTruckStopId?.let { truckStopId ->
                    val dataSourceType = DataSourceType.Remote
                    viewModel.selectedTruckStopId = truckStopId
                    // Loads the reservation in the background and keeps the job under its name
                    viewModel.registerJob(
                        "loadReservation",
                        viewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = LoadReservationLambda(viewModel, truckStopId, dataSourceType, callback),
                        ),
                    )
                }
                // The load was launched on IO without waiting, so this runs before the reservation
                // has loaded.
                viewModel.isLoading = false
                viewModel.dependencies.logger.debug("Finished fallbackReservationSync")
            }
        }
    }
}
