package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class DeleteReservationUseCase(
    private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<String, Boolean> {

    /**
     * Removes only the local BrariliaPay copy; nothing is sent to the server.
     */
    override suspend fun getResult(params: String): Result<Boolean> {
        return reservationsRepository.deleteBrariliaPay(params)
    }
}
