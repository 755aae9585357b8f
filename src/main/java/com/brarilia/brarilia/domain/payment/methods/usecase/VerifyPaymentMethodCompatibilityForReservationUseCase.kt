/*
 * Forwards a String parameter unchanged to the payment methods repository's compatibility check
 * and returns that Result as is, with no validation or mapping here, so any repository failure
 * reaches the caller untouched.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodCompatibilityEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class VerifyPaymentMethodCompatibilityForReservationUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<String, PaymentMethodCompatibilityEntity> {

    override suspend fun getResult(params: String): Result<PaymentMethodCompatibilityEntity> {
        return paymentMethodsRepository.verifyPaymentMethodCompatibility(params)
    }
}
