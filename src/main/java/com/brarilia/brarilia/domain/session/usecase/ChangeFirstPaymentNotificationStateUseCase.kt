/*
 * Stores the caller's Boolean as the first-payment-method-added flag in the session repository and
 * returns that call's result unchanged.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class ChangeFirstPaymentNotificationStateUseCase(
    private val sessionRepository: SessionRepository,
) : ComplexUseCase<Boolean, Boolean> {
    override suspend fun getResult(params: Boolean) =
        sessionRepository.setFirstPaymentMethodAdded(params)
}
