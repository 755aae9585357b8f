/*
 * Returns the local BrariliaPay reservation set, passing the caller's DataSourceType straight
 * through to the repository to choose where it is read from.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class GetActiveBrariliaReservationsUseCase(
    private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<DataSourceType, List<ReservationEntity>> {

    override suspend fun getResult(params: DataSourceType): Result<List<ReservationEntity>> {
        // No filtering is done here; the list is returned as the repository gives it.
        return reservationsRepository.getAllBrariliaPay(
            params
        )
    }
}
