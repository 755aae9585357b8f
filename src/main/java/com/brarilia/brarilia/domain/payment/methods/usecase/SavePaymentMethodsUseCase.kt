/*
 * Merges new payment methods into the stored list and saves the result. It loads the current
 * methods, appends each param whose paymentMethodId is not yet present, and then writes the whole
 * list back. If the load fails, that Failure is returned and nothing is saved.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.session.repository.SessionRepository

class SavePaymentMethodsUseCase(
    private val sessionRepository: SessionRepository
): ComplexUseCase<List<PaymentMethodEntity>, Boolean> {

    override suspend fun getResult(params: List<PaymentMethodEntity>): Result<Boolean> {
        return when (val result = sessionRepository.getAllPaymentMethods()) {
            is Result.Failure -> result
            is Result.Success -> {
                val cards = result.data.toMutableList()

                // adds only payment methods that are not already saved
                params.forEach { newCard ->
                    if (cards.filter { it.paymentMethodId == newCard.paymentMethodId }.isEmpty())
                        // For example, stored ids [a, b] and params [b, c, c] give [a, b, c]: the
                        // stored b is kept, and a repeated param is added only once.
                        cards += newCard
                }

                sessionRepository.setPaymentMethods(paymentMethods = cards)
            }
        }
    }
}
