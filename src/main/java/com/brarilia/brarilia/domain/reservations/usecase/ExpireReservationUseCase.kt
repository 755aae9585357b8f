package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class ExpireReservationUseCase(
    private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<ReservationEntity, Boolean> {

    /**
     * Expiry is handled only locally, by dropping the stored BrariliaPay entry with this id.
     */
    override suspend fun getResult(params: ReservationEntity): Result<Boolean> {
        return reservationsRepository.deleteBrariliaPay(params.id)
    }
}
