/*
 * Cash-out use case: passes CashOutParams, whose transferType is derived from isWireTransfer,
 * straight to PaymentMethodsRepository.cashOutAccount and returns that Result unchanged, with no
 * amount or account checks here.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class CashOutAccountUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<CashOutParams, Boolean> {
    override suspend fun getResult(params: CashOutParams): Result<Boolean> =
        paymentMethodsRepository.cashOutAccount(params)
}
