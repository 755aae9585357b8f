/*
 * Looks up one stored payment method by its id through the session repository and returns the Flow
 * that repository provides, typed only as a Flow of unknown element type.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import kotlinx.coroutines.flow.Flow

class GetCachedPaymentMethodUseCase(
    private val sessionRepository: SessionRepository
) : ComplexUseCase<String, Flow<*>> {
    override suspend fun getResult(params: String) = sessionRepository.getPaymentMethodById(params)
}
