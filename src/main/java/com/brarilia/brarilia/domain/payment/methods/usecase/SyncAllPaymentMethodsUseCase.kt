/*
 * Fetches every payment method from the repository and stores the list in the session repository
 * in one set-and-delete transaction. A fetch failure is returned untouched. A thrown exception
 * while storing becomes a Failure instead of escaping the coroutine.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.Error
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SyncAllPaymentMethodsUseCase(
    private val sessionRepository: SessionRepository,
    private val paymentMethodsRepository: PaymentMethodsRepository
) : SimpleUseCase<Boolean> {
    override suspend fun getResult(): Result<Boolean> {
        // Only a Success reaches the session write, so a failed fetch leaves the stored methods
        // unchanged.
        return paymentMethodsRepository.getAllPaymentMethods().let { result ->
            when (result) {
                is Result.Failure -> result
                is Result.Success -> {
                    try {
                        sessionRepository.setAndDeleteInTransaction(result.data)
                    } catch (e: Exception) {
                        // Wraps any exception from the transaction as UnhandledError so callers
                        // always get a Result.
                        Result.Failure(Error.UnhandledError(e))
                    }
                }
            }
        }
    }
}
