/*
 * Loads every transaction from the data source the caller picks and keeps only those that are
 * ready to redeem and carry no easy-pay status. A repository failure is returned as it is.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository

class GetOldCheckoutTransactionsUseCase(
    private val transactionsRepository: TransactionsRepository
) : ComplexUseCase<DataSourceType, List<TransactionEntity>> {
    override suspend fun getResult(params: DataSourceType): Result<List<TransactionEntity>> {
        return when (val result = transactionsRepository.getAll(params)) {
            is Result.Success -> {
                val transactions = result.data.toMutableList()
                // Both conditions must hold. A READY_TO_REDEEM transaction with any non-null
                // easyPayStatus is dropped, and so is any transaction in another state.
                Result.Success(transactions.filter { it.state == BrariliaPayState.READY_TO_REDEEM && it.easyPayStatus == null })
            }
            is Result.Failure -> {
                result
            }
        }
    }
}
