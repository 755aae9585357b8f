/*
 * Forwards a transaction id to the repository's generateTransactionReceipt and returns its Result
 * as is, with no validation or mapping of its own.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository

class GenerateTransactionReceiptUseCase(private val transactionsRepository: TransactionsRepository) : ComplexUseCase<String, Boolean> {
    override suspend fun getResult(params: String) = transactionsRepository.generateTransactionReceipt(params)
}
