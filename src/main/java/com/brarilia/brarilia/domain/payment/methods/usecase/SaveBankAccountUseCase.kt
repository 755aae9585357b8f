/*
 * Saves a linked bank account by passing the params straight to the payment methods repository and
 * returning its Result unchanged, so the saved entity and any failure both come from the
 * repository.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.SaveLinkedBankAccountParams

class SaveBankAccountUseCase(private val paymentMethodsRepository: PaymentMethodsRepository) :
    ComplexUseCase<SaveLinkedBankAccountParams, PaymentMethodEntity> {
    override suspend fun getResult(params: SaveLinkedBankAccountParams): Result<PaymentMethodEntity> {
        return paymentMethodsRepository.saveLinkedBankAccount(params)
    }
}
