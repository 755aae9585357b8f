/*
 * Applies a transaction's outcome to the reservation it belongs to. It looks the reservation up in
 * memory by the transaction's reservation id, copies the transaction's pay status and icon onto
 * it, and attaches the transaction itself. It then saves the reservation and returns the Boolean
 * result of that save.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository

class UpdateReservationFromTransactionUseCase(
    private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<TransactionEntity, Boolean> {

    override suspend fun getResult(params: TransactionEntity): Result<Boolean> {

        val reservationId = params.reservationId
        // A null, empty or whitespace-only id fails here, before any repository call.
        if (reservationId.isNullOrBlank()) {
            // no reservation associated
            return Result.Failure(Error.InternalError(message = "Transaction without reservation associated"))
        }

        // search reservation to update
        val reservation: ReservationEntity = when (val reservationResult =
            reservationsRepository.getFromMemory(reservationId)) {
            is Result.Success -> {
                reservationResult.data
            }
            is Result.Failure -> return reservationResult
        }

        // The entity returned by getFromMemory is changed in place rather than copied, before it
        // is saved.
        reservation.easyPayStatus =  params.easyPayStatus
        reservation.icon = params.icon
        reservation.transaction = params

        // A lookup failure has already been returned unchanged above, so only an existing
        // reservation reaches the save.
        return reservationsRepository.saveBrariliaPay(reservation)
    }
}
