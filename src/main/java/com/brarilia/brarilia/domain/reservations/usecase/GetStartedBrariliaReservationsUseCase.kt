/*
 * Fetches every reservation from the repository for the given data source and keeps only those
 * whose pay status is READY_TO_REDEEM, passing any failure through unchanged.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class GetStartedBrariliaReservationsUseCase(private val reservationsRepository: ReservationsRepository) :
    ComplexUseCase<DataSourceType, List<ReservationEntity>> {

    override suspend fun getResult(params: DataSourceType): Result<List<ReservationEntity>> {
        // A failure from getAllBrariliaPay is returned as is, so callers see the repository's own
        // error rather than an empty list.
        return when (val result = reservationsRepository.getAllBrariliaPay(params)) {
            is Result.Success -> Result.Success(result.data.toMutableList().filter {
                // Example: statuses READY_TO_REDEEM, REDEEMED, READY_TO_REDEEM give a two-item
                // list in the original order, and an empty source gives an empty Success.
                it.easyPayStatus == BrariliaPayState.READY_TO_REDEEM
            })
            is Result.Failure -> result
        }
    }
}
