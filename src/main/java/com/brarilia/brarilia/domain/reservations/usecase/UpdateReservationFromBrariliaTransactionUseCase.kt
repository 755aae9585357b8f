/*
 * Applies a Brarilia transaction to the reservation it references. The reservation id is taken
 * from the transaction and looked up in memory. The transaction's status, icon and the transaction
 * itself are copied onto that reservation, which is then persisted with saveBrariliaPay, whose
 * result is returned.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class UpdateReservationFromBrariliaTransactionUseCase(
    private val reservationsRepository: ReservationsRepository,
) : ComplexUseCase<TransactionEntity, Boolean> {

    override suspend fun getResult(params: TransactionEntity): Result<Boolean> {
        val reservationId = params.reservationId
        // A null or blank id fails with a message, and no lookup is made.
        if (reservationId.isNullOrBlank()) {
            return Result.Failure(
                Error.InternalError(message = "Transaction without reservation associated")
            )
        }
        val reservation = reservationsRepository.getFromMemory(reservationId)
        when (reservation) {
            is Result.Success -> {
                val updateReservation = reservation.data
                updateReservation.easyPayStatus = params.easyPayStatus
                updateReservation.icon = params.icon
                updateReservation.transaction = params
                // The entity is changed before saving, so these field updates are not undone if
                // the save fails.
                return reservationsRepository.saveBrariliaPay(updateReservation)
            }
            is Result.Failure -> return reservation
        }
    }

}
