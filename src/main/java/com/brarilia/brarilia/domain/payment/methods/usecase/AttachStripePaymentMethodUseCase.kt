/*
 * Attaches a Stripe payment method: the id string given as params goes unchanged to
 * PaymentMethodsRepository.attachStripePaymentMethod, whose Result<Boolean> is returned with no
 * mapping or extra checks.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class AttachStripePaymentMethodUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> =
        paymentMethodsRepository.attachStripePaymentMethod(params)
}
