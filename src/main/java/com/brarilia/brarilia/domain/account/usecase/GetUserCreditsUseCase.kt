/*
 * Reads the session user and turns its credit balance into a Result<Double>, treating a missing or
 * non-positive balance as a failure.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Error.InternalError
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.Result.Failure
import com.brarilia.brarilia.domain.base.Result.Success
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetUserCreditsUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Double> {
    override suspend fun getResult(): Result<Double> {
        val response = sessionRepository.getUser()

        if (response is Success) {
            val credits = (response.data as UserEntity).credits
            // Only a strictly positive balance succeeds: 2.5 yields Success(2.5), while null, 0.0
            // or -1.0 all yield the no-credits failure.
            return if (credits != null && credits > 0.0) {
                Success(credits)
            }
            else {
                Failure(InternalError(message = "User has no credits!"))
            }
        } else {
            // Any repository failure is replaced by this fixed message, so the original error is
            // not passed on.
            return Failure(InternalError(message = "No user session found!"))
        }
    }
}
