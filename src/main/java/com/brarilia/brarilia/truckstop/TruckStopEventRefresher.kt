/*
 * Applies one of two updates to the truck stop details screen. For variant 0 it asks the view
 * model to cancel the job keyed "refresh-reservations", then passes the stored event to
 * reservationEvent on the view model scope. Otherwise it submits the given product list to both
 * product adapters.
 */
package com.brarilia.brarilia.truckstop

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.pusher.event.ReservationIdentifiable
import com.brarilia.brarilia.truckstop.model.ProductUiModel
import com.brarilia.brarilia.truckstop.viewmodel.reservationEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// variant 0 handles a reservation event, any other value refreshes the product lists
class TruckStopEventRefresher(
    private val activity: TruckStopDetailsActivity,
    private val variant: Int,
    private val event: ReservationIdentifiable?,
) {
    
    suspend fun refresh(items: List<ProductUiModel>?) {
        when (variant) {
            0 -> {
                // Variant 0 needs a non-null event and throws NullPointerException on null. It
                // ignores the items argument.
                val reservationEvent = event!!
                activity.truckStopViewModel.cancelJob("refresh-reservations")
                val viewModel = activity.truckStopViewModel
                val scope = viewModel.viewModelScope
                scope.launch(Dispatchers.IO) {
                    viewModel.reservationEvent(reservationEvent)
                }
            }
            else -> {
                activity.productAdapter.submitList(items)
                activity.productAdapterAlt.submitList(items)
            }
        }
    }
}
