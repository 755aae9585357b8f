/*
 * Loads the 3DS authentication parameters for the selected reservation from the cached reservation
 * and reports the outcome on loadingFlow. A null or blank id ends at once with ThreeDsFailedState.
 * Otherwise ThreeDsMissingDataState is emitted first, followed by exactly one final state. That
 * state is CheckoutParamsLoaded when both clientSecret and paymentToken are non-blank, and
 * ThreeDsFailedState in every other case, each with a warning log.
 */
package com.brarilia.brarilia.checkout.viewmodel

import com.brarilia.brarilia.checkout.model.AuthenticationParams
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutParamsLoaded
import com.brarilia.brarilia.checkout.viewmodel.state.FailedState
import com.brarilia.brarilia.checkout.viewmodel.state.ThreeDsMissingDataState
import com.brarilia.brarilia.checkout.viewmodel.state.ThreeDsFailedState
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams

internal suspend fun CheckoutViewModel.threeDsCheck() {
    val reservationId = selectedTruckStopId
    // isNullOrBlank means an empty or whitespace-only id also fails.
    if (reservationId.isNullOrBlank()) {
        loadingFlow.emit(ThreeDsFailedState)
        return
    }

    loadingFlow.emit(ThreeDsMissingDataState)
    // Stays FailedState unless both 3DS tokens are present
    var state: FailedState = ThreeDsFailedState
    // DataSourceType.Cache reads the reservation from cache rather than forcing a fresh fetch.
    when (val result = dependencies.getReservationByIdUseCase.getResult(GetReservationParams(reservationId, DataSourceType.Cache))) {
        is Result.Success -> {
            val paymentToken = result.data.paymentToken
            val clientSecret = result.data.clientSecret
            // clientSecret is checked first, so when both tokens are blank only the clientSecret
            // warning is logged.
            if (!clientSecret.isNullOrBlank()) {
                if (!paymentToken.isNullOrBlank()) {
                    // isLoading is set to true only on this path, and this function never resets
                    // it.
                    isLoading.value = true
                    dependencies.logger.logCollectingEnvironmentData("3DS required", attributes = mapOf("reservationId" to reservationId))
                    state = CheckoutParamsLoaded(AuthenticationParams(paymentToken, clientSecret))
                } else {
                    dependencies.logger.logCollectingEnvironmentData("3DS required but paymentToken token was null or blank", level = AppLogger.Level.WARNING, attributes = mapOf("reservationId" to reservationId))
                }
            } else {
                dependencies.logger.logCollectingEnvironmentData("3DS required but clientSecret token was null or blank", level = AppLogger.Level.WARNING, attributes = mapOf("reservationId" to reservationId))
            }
        }
        is Result.Failure -> dependencies.logger.logCollectingEnvironmentData("3DS required but app couldn't fetch reservation data", level = AppLogger.Level.WARNING, error = result.error)
    }
    // All branches reach this single emission, so the final state is emitted exactly once.
    loadingFlow.emit(state)
}
