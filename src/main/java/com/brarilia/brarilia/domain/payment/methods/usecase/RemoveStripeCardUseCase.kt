/*
 * Removes a saved Stripe card by detaching the payment method named by the string parameter; the
 * repository's Boolean result, including any failure, is returned unchanged.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class RemoveStripeCardUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return paymentMethodsRepository.detachStripePaymentMethod(params)
    }
}
