/*
 * Decides whether stored payment cards may be edited by checking the user's pay-later
 * reservations: editing is blocked while any reservation's easyPayStatus is REDEEMING,
 * READY_TO_REDEEM or PAYMENT_FAILED. Remote data is read first, and the cache is read only when
 * the remote read does not succeed.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class EditCreditCardsAvailabilityUseCase(
    private val reservationsRepository: ReservationsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Returns false at the first reservation in a blocking state; an empty list yields true,
        // so a user with no reservations may edit cards.
        fun canEditPayments(reservations: Result.Success<List<ReservationEntity>>): Boolean {
            reservations.data.forEach {
                if (it.easyPayStatus == BrariliaPayState.REDEEMING ||
                    it.easyPayStatus == BrariliaPayState.READY_TO_REDEEM ||
                    it.easyPayStatus == BrariliaPayState.PAYMENT_FAILED
                )
                    return false
            }
            return true
        }

        val remoteReservations = reservationsRepository.getAllBrariliaPay(DataSourceType.Remote)
        return when (remoteReservations) {
            is Result.Success -> {
                Result.Success(canEditPayments(remoteReservations))
            }
            else -> {
                // The remote failure itself is discarded, so the cache outcome alone decides the
                // result, and its failure is returned if it also fails.
                val cachedReservations = reservationsRepository.getAllBrariliaPay(DataSourceType.Cache)
                when (cachedReservations) {
                    is Result.Success -> {
                        Result.Success(canEditPayments(cachedReservations))
                    }
                    is Result.Failure -> cachedReservations
                }
            }
        }
    }
}
