/*
 * Returns the first_time_purchase parameter as an Int, but only for a session user whose
 * hasPurchased flag is set. The checks run in order: the session user first, then the parameter
 * lookup, which is skipped when hasPurchased is false. A user who has not purchased, a missing
 * value or a failed repository call each yield a Failure.
 */
package com.brarilia.brarilia.domain.invitation.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetInvitationOptionAvailabilityUseCase(private val sessionRepository: SessionRepository,
                                             private val parametersRepository: ParametersRepository): SimpleUseCase<Int> {
    override suspend fun getResult(): Result<Int> {
        when (val userResult = sessionRepository.getUser()) {
            is Result.Success -> {
                return if (userResult.data.hasPurchased) {
                    when (val result = parametersRepository.getByCode("first_time_purchase")) {
                        is Result.Success -> {
                            // toInt truncates toward zero, so 2.9 becomes 2 and -1.5 becomes -1;
                            // null data or a null valueAsDouble gives null.
                            val time = result.data?.valueAsDouble?.toInt()
                            if (time != null) {
                                Result.Success(time)
                            } else {
                                Result.Failure(Error.InternalError(message = "Value has not been defined!"))
                            }
                        }
                        is Result.Failure -> result
                    }
                } else {
                    Result.Failure(Error.InternalError(message = "User hasn't purchased yet"))
                }
            }
            is Result.Failure -> return userResult
        }
    }
}
