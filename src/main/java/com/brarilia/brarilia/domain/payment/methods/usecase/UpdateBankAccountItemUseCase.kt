/*
 * Updates a linked bank account item through the payment methods repository and reduces the
 * outcome to a Boolean.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository
import com.brarilia.brarilia.domain.payment.methods.repository.params.UpdateBankAccountItemParams

class UpdateBankAccountItemUseCase(private val paymentMethodsRepository: PaymentMethodsRepository) :
    ComplexUseCase<UpdateBankAccountItemParams, Boolean> {
    override suspend fun getResult(params: UpdateBankAccountItemParams): Result<Boolean> {
        // Any success payload is discarded and becomes true, while a Failure is passed back
        // unchanged, so false is never returned.
        return when (val result = paymentMethodsRepository.updateLinkedBankAccountItem(params)) {
            is Result.Success -> Result.Success(true)
            is Result.Failure -> result
        }
    }
}
