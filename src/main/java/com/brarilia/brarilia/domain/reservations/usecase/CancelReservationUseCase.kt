/*
 * Cancels a reservation on the server and then removes its local BrariliaPay copy.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.repository.params.CancellationParams
import com.brarilia.brarilia.domain.reservations.usecase.params.CancelReservationParams

class CancelReservationUseCase(
    private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<CancelReservationParams, Boolean> {

    /**
     * Only the id and reason are passed on, so authorization stays at its CancellationParams
     * default. The value returned is always the cancel result, and the local delete's outcome is
     * not checked, so a failed delete still reports success.
     */
    override suspend fun getResult(params: CancelReservationParams): Result<Boolean> {
        val result =
            reservationsRepository.cancel(
                CancellationParams(
                    id = params.reservationId,
                    reason = params.reason
                )
            )
        // The local BrariliaPay copy is removed only after the server accepts the cancellation.
        if (result is Result.Success) {
            reservationsRepository.deleteBrariliaPay(params.reservationId)
        } else {
            return result
        }

        return result
    }
}
