/*
 * Detaches a Stripe payment method: the id string goes unchanged to
 * PaymentMethodsRepository.detachStripePaymentMethod, and its Result<Boolean> is returned without
 * mapping or local validation.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class DetachStripePaymentMethodUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> =
        paymentMethodsRepository.detachStripePaymentMethod(params)
}
