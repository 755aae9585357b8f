/*
 * Loads a reservation for checkout and turns it into a state on fuelCodeFlow. The flow is first
 * reset to idle, then the reservation is fetched and checked against the selected truck stop and
 * the current user. Products load in a separate IO coroutine, started before the 3DS branch. A
 * reservation that needs 3DS ends in an authentication request; any other ends in a reservation
 * update.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.viewmodel.state.AuthenticationRequired
import com.brarilia.brarilia.checkout.viewmodel.state.IdleState
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationUpdated
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the reservation and emits either an authentication request (3DS) or the updated
 * reservation state.
 */
internal suspend fun CheckoutViewModel.loadCheckoutState(
    reservationId: String,
    sourceType: DataSourceType,
    onReservationLoaded: ((ReservationUiModel) -> Unit)?,
) {
    // Reset first, so a failed or incomplete load leaves the flow idle rather than showing an
    // earlier reservation.
    fuelCodeFlow.emit(IdleState.INSTANCE)
    val currentUser = getCurrentUser()?.id
    val truckStop = selectedTruckStop
    val result = dependencies.getReservationByIdUseCase.getResult(GetReservationParams(reservationId, sourceType))
    // If the fetch fails, no truck stop is selected or no user is signed in, nothing more is
    // emitted.
    if (result is Result.Success && truckStop != null && currentUser != null) {
        val response = result.data as ReservationEntity
        if (response.easyPayStatus != BrariliaPayState.READY_TO_REDEEM) {
            postCheckoutReadyEvent()
        }
        // Runs concurrently with the rest of this function, so it still runs when the 3DS branch
        // returns early.
        addJob(
            "loadBrariliaProducts",
            viewModelScope.launch(Dispatchers.IO) {
                loadBrariliaProducts(sourceType)
            },
        )
        val status = response.transaction
        if (response.requires3ds()) {
            val latestError = getAuthenticationContent()
            fuelCodeFlow.emit(
                AuthenticationRequired(
                    userId = currentUser,
                    content = latestError,
                ),
            )
            // Return here so the reservation is neither mapped nor emitted as updated.
            return
        } else if (response.isPaymentFailed) {
            dependencies.syncCheckoutPaymentMethods.getResult()
        }
        val reservationDetails = ReservationEntityToModel.mapFrom(response)
        if (onReservationLoaded != null) {
            onReservationLoaded.invoke(reservationDetails)
        }
        val pro = isUserPro()
        // The flag is true only for a non-pro user with a transaction that is not cancelled; a pro
        // user or a null transaction gives false.
        fuelCodeFlow.emit(
            ReservationUpdated(
                truckStop,
                reservationDetails,
                !pro && status != null && !status.isCanceled,
                currentUser,
            ),
        )
    }
}
