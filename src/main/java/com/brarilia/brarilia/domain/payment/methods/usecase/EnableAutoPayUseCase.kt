/*
 * Turns on automatic payment by passing the given string straight to the payment methods
 * repository and returning its result unchanged.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class EnableAutoPayUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String) = paymentMethodsRepository.enableAutoPay(params)
}
