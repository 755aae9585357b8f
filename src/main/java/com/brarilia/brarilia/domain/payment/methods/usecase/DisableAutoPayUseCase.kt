/*
 * Disables autopay: the account id string goes to PaymentMethodsRepository.disableAutoPay, and the
 * resulting Result<Boolean> is returned unchanged, with no local checks.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class DisableAutoPayUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> =
        paymentMethodsRepository.disableAutoPay(params)
}
