/*
 * Sets the session user's credits to the given amount and stores that user back, returning
 * whatever the session write reports.
 */
package com.brarilia.brarilia.domain.account.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class UpdateUserCreditsUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Double, Boolean> {

    override suspend fun getResult(params: Double): Result<Boolean> {
        return when (val response = sessionRepository.getUser()) {
            is Result.Success -> {
                // apply changes the returned user object itself rather than a copy. If the success
                // carries a null user, null is passed to setUser.
                val updatedUser = response.data?.apply {
                    credits = params
                }

                sessionRepository.setUser(updatedUser)
            }

            is Result.Failure -> response
        }
    }
}
