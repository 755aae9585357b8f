/*
 * Follows the same fetch-then-store flow as the full sync, but its source is the repository's
 * checkout payment methods. That list goes into the session repository through
 * setAndDeleteInTransaction. Fetch failures pass through unchanged, and exceptions thrown while
 * storing come back as an UnhandledError Failure.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SyncCheckoutPaymentMethodsUseCase(
    private val sessionRepository: SessionRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Nothing is written to the session when this call returns a Failure.
        return paymentMethodsRepository.getCheckoutPaymentMethods().let { result ->
            when (result) {
                is Result.Failure -> result
                is Result.Success -> {
                    try {
                        sessionRepository.setAndDeleteInTransaction(result.data)
                    } catch (e: Exception) {
                        // Catches exceptions from the transactional write and turns them into a
                        // Failure rather than letting them propagate.
                        Result.Failure(Error.UnhandledError(e))
                    }
                }
            }
        }
    }
}
