/*
 * Reports whether a first payment method has been added by forwarding the session repository's
 * Result, so a failure reaches the caller instead of defaulting to false.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class IsFirstPaymentMethodAddedUseCase(
    private val sessionRepository: SessionRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        return sessionRepository.isFirstPaymentMethodAdded()
    }
}
