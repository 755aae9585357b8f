/*
 * Writes the given Boolean as the checkout BrariliaPay tooltips state via the session repository
 * and passes the returned Result to the caller as is.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class UpdateCheckoutBrariliaPayTooltipsStateUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {

    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return sessionRepository.updateCheckoutBrariliaPayTooltipsState(params)
    }
}
