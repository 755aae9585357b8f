/*
 * Reports whether the fuel code explainer is available, using the same rule as the FAQ option:
 * false only for a logged-in user who has purchased, true otherwise.
 */
package com.brarilia.brarilia.domain.onboarding.usecase

import com.brarilia.brarilia.domain.account.entity.UserEntity
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class GetFuelCodeExplainerAvailabilityUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        val user = sessionRepository.getUser()

        // The result is always a Success; a failed user read yields true rather than an error.
        return Result.Success(
        if (user is Result.Success<*>)
            (user.data as UserEntity).let { !it.hasPurchased }
        else true
        )
    }
}
