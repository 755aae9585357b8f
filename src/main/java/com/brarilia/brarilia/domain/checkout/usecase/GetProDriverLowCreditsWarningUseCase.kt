/*
 * Returns the session user's credit balance only when the user is pro and the balance is at or
 * below a fixed threshold. Every other outcome comes back as a Failure, including a failed user
 * lookup.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetProDriverLowCreditsWarningUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Double> {

    companion object {
        private const val LOW_CREDIT_THRESHOLD = 35.0
    }

    override suspend fun getResult(): Result<Double> {
        return when(val user = sessionRepository.getUser()) {
            is Result.Success -> {
                // Missing credits count as zero, so a pro user with null credits gets
                // Success(0.0).
                val credits = user.data.credits ?: 0.0
                if (user.data.isPro) {
                    // The bound is inclusive: 35.0 credits succeeds and 35.01 fails.
                    if (credits <= LOW_CREDIT_THRESHOLD) {
                        Result.Success(credits)
                    } else {
                        Result.Failure(Error.InternalError(message = "User has enough credits"))
                    }
                } else {
                    Result.Failure(Error.InternalError(message = "User is not a pro driver"))
                }
            }
            is Result.Failure -> {
                user
            }
        }
    }
}
