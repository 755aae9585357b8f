/*
 * Returns the external bank accounts exactly as the payments repository provides them, with no
 * filtering or error handling; the result type is inferred from that call.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class GetExternalBankAccountsUseCase (
    private val paymentMethodsRepository: PaymentMethodsRepository
): SimpleUseCase<List<ExternalBankAccountEntity>> {
    override suspend fun getResult() = paymentMethodsRepository.getExternalBankAccounts()
}
