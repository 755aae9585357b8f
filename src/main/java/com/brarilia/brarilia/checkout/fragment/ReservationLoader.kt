/*
 * Runs as a suspend callback for PaymentFlowFragment in one of two modes fixed at construction,
 * and ignores the value passed in. Mode 0 restarts the reservation load from DataSourceType.Remote
 * on the checkout view model. Any other mode only dismisses the dialog.
 */
package com.brarilia.brarilia.checkout.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.viewmodel.LoadCheckoutStateSuspend
import com.brarilia.brarilia.domain.base.DataSourceType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// mode 0 reloads the reservation from the remote source, any other mode closes the dialog
class ReservationLoader(private val fragment: PaymentFlowFragment, private val mode: Int) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (mode) {
            0 -> with(PaymentFlowFragment) {
                fragment.apply {
                    val viewModel = checkoutViewModel
                    // No reload starts while isLoading is true or when no truck stop is selected,
                    // and isLoading is set to false afterwards in every case.
                    if (!viewModel.isLoading) {
                        viewModel.selectedTruckStopId?.let { stopId ->
                            val source = DataSourceType.Remote
                            viewModel.selectedTruckStopId = stopId
                            viewModel.registerJob(
                                "loadReservation",
                                viewModel.viewModelScope.launch(
                                    Dispatchers.IO,
                                    block = LoadCheckoutStateSuspend(viewModel, stopId, source, null)
                                )
                            )
                        }
                    }
                    // This line runs as soon as launch returns, not when the load finishes. A
                    // following call can therefore start another load while this one is still
                    // running.
                    viewModel.isLoading = false
                }
            }

            else -> fragment.dismiss()
        }
    }
}
