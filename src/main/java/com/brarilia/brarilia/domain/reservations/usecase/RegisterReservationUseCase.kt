/*
 * Registers a reservation by first filling in the shared params from the session. The session user
 * decides whether the user is pro and whether credits apply, and the session credentials supply
 * the access token. Non-pro users without a payment token are then rejected. Only after that does
 * it call register, and on success it saves the result through saveBrariliaPay. The caller's
 * params object is mutated along the way, so its applyCredits and accessToken values reflect this
 * call afterwards.
 */
package com.brarilia.brarilia.domain.reservations.usecase

import com.brarilia.brarilia.domain.account.entity.AuthenticationCredentialsEntity
import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.repository.ReservationsRepository
import com.brarilia.brarilia.domain.reservations.usecase.params.CreateReservationParams
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class RegisterReservationUseCase(
    private val sessionRepository: SessionRepository,
    private val reservationsRepository: ReservationsRepository,
) : ComplexUseCase<CreateReservationParams, ReservationEntity> {

    override suspend fun getResult(params: CreateReservationParams): Result<ReservationEntity> {
        // This is reset first, so a failed user lookup leaves credits off even if the caller had
        // set them.
        params.applyCredits = false
        // This stays false when the user lookup fails, so that user is then treated as non-pro and
        // must have a payment token.
        var isUserPro = false
        val user = sessionRepository.getUser()
        if (user is Result.Success<UserEntity>) {
            isUserPro = user.data.isPro
            params.applyCredits = user.data.credits != null
        }

        val credentials = sessionRepository.getSessionCredentials()
        // A credentials failure is returned as is, before the token check or any repository call.
        when (credentials) {
            is Result.Success<AuthenticationCredentialsEntity> -> params.accessToken = credentials.data.access
            is Result.Failure -> return credentials
        }

        // Non-pro users need a payment token to reserve
        val paymentToken = params.paymentToken
        // Pro users pass without a token; a non-pro user whose token holds only spaces fails here,
        // like a null one.
        if (!isUserPro && paymentToken.isNullOrBlank()) {
            return Result.Failure(Error.InternalError())
        }


        // Only a successful registration is passed to saveBrariliaPay; the save result is ignored.
        val transaction = reservationsRepository.register(params)
        when (transaction) {
            is Result.Success -> reservationsRepository.saveBrariliaPay(transaction.data)
            is Result.Failure -> Unit
        }

        return transaction
    }
}
