/*
 * Registers a reservation, using the session user to decide credit use and whether a payment token
 * is required, then keeps the created reservation locally.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class CreateReservationUseCase(
    private val sessionRepository: SessionRepository,
    private val reservationsRepository: ReservationsRepository
) : ComplexUseCase<CreateReservationParams, ReservationEntity> {

    override suspend fun getResult(
        params: CreateReservationParams
    ): Result<ReservationEntity> {
        var isPro = false
        // Reset first so that a failed getUser leaves credits off and treats the user as non-pro,
        // which then requires a token.
        params.applyCredits = false
        val user = sessionRepository.getUser()
        if (user is Result.Success) {
            isPro = user.data.isPro
            // For example, non-null credits with the box ticked gives true, while null credits
            // gives false either way.
            params.applyCredits = user.data.credits != null && params.shouldUseCreditsChecked
        }
        // Non-pro users must provide a payment token
        if (!isPro && params.paymentToken.isNullOrBlank())
            return Result.Failure(Error.InternalError())
        val result = reservationsRepository.register(params)
        if (result is Result.Success) {
            // Saved only on success; the save's own result is ignored and the register result is
            // returned.
            reservationsRepository.saveBrariliaPay(result.data)
        } else {
            return result
        }

        return result
    }
}
