/*
 * Fetches account statements from the payment methods repository, passing the Boolean parameter
 * through untouched, so what the flag selects is decided by the repository.
 */
package com.brarilia.brarilia.domain.payment.methods.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.payment.methods.entity.StatementEntity
import com.brarilia.brarilia.domain.payment.methods.repository.PaymentMethodsRepository

class GetAccountStatementsUseCase(
    private val paymentMethodsRepository: PaymentMethodsRepository
) : ComplexUseCase<Boolean, List<StatementEntity>> {
    override suspend fun getResult(params: Boolean) = paymentMethodsRepository.getStatements(params)
}
