/*
 * Adds funds by passing FundsTransferParams unchanged to
 * PaymentMethodsRepository.addFundsFromAccount and returning its Result as is, so success, failure
 * and any validation come from the repository implementation.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class AddFundsFromAccountUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<FundsTransferParams, Boolean> {
    override suspend fun getResult(params: FundsTransferParams): Result<Boolean> =
        paymentMethodsRepository.addFundsFromAccount(params)
}
