/*
 * Finds a transaction by id, trying a single get first. On any non-success it reloads all
 * transactions from the remote source and returns the result of a second get as is.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository

class SearchTransactionByIdUseCase(
    private val transactionsRepository: TransactionsRepository
) : ComplexUseCase<String, TransactionEntity> {
    override suspend fun getResult(params: String): Result<TransactionEntity> {

        val cacheValueResult = transactionsRepository.get(params)
        if (cacheValueResult is Result.Success) return cacheValueResult
        // The result of getAll, including a failure, is ignored, so only the retried get decides
        // the outcome.
        transactionsRepository.getAll(DataSourceType.Remote)
        return transactionsRepository.get(params)
    }
}
