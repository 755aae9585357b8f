/*
 * Rebuilds the stored reservation list from a fresh fetch. It reads all reservations from the
 * chosen data source, checks that user credentials exist, clears the stored reservations, then
 * saves and returns only those not redeemed or canceled. The order matters: the delete runs only
 * after both the fetch and the session check succeed, so a failed fetch or a missing session
 * leaves the stored list as it was.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SynchronizeBrariliaReservationsUseCase(
    private val sessionRepository: SessionRepository,
    private val reservationsRepository: ReservationsRepository
) :
    ComplexUseCase<DataSourceType, List<ReservationEntity>> {

    /**
     * The Success returned at the end carries the filtered list whatever deleteAllBrariliaPay and
     * saveAllBrariliaPay return, since neither result is checked.
     */
    override suspend fun getResult(params: DataSourceType): Result<List<ReservationEntity>> {

        // get Brarilia reservations
        val brariliaReservations = when (val checkoutResult = reservationsRepository.getAllBrariliaPay(params)) {
            is Result.Success -> checkoutResult
            is Result.Failure -> return checkoutResult
        }

        // require a user session
        when (sessionRepository.getUserCredentials()) {
            is Result.Success -> Unit
            is Result.Failure -> return Result.Failure(Error.InternalError(message = "There's no user session"))
        }

        // remove stored reservations before saving the new list
        reservationsRepository.deleteAllBrariliaPay()

        // skip redeemed or canceled reservations
        val updatedReservations: MutableList<ReservationEntity> =
            brariliaReservations.data.toMutableList().filter {
                // Example: five fetched reservations with one REDEEMED and one CANCELED leave
                // three, which are saved and returned; every other status, READY_TO_REDEEM
                // included, is kept.
                it.easyPayStatus != BrariliaPayState.REDEEMED && it.easyPayStatus != BrariliaPayState.CANCELED
            }.toMutableList()

        // save new list
        reservationsRepository.saveAllBrariliaPay(updatedReservations)

        // internal list synchronized
        return Result.Success(updatedReservations)
    }
}
