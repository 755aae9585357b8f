/*
 * Stores in the session whether a first payment method has been added. It writes the caller's
 * Boolean unchanged and returns the repository's Result as is.
 */
package com.brarilia.brarilia.domain.session.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.session.repository.SessionRepository

internal class SetFirstPaymentAddedUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<Boolean, Boolean> {
    override suspend fun getResult(params: Boolean): Result<Boolean> {
        return sessionRepository.setFirstPaymentMethodAdded(params)
    }
}
