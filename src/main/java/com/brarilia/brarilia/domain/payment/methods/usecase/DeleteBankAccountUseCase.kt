/*
 * Deletes a linked bank account by forwarding the id string to
 * PaymentMethodsRepository.deleteLinkedBankAccount and returning that Result<Boolean> as is, with
 * no check for blank ids here.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class DeleteBankAccountUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String): Result<Boolean> =
        paymentMethodsRepository.deleteLinkedBankAccount(params)
}
