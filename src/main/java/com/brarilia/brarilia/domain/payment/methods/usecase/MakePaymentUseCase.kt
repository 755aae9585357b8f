/*
 * Hands the given string to the payment methods repository to make a payment and returns its
 * Boolean result unchanged, with no checks or session updates of its own.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class MakePaymentUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository,
) : ComplexUseCase<String, Boolean> {

    override suspend fun getResult(params: String): Result<Boolean> {
        return paymentMethodsRepository.makePayment(params)
    }
}
