/*
 * Fetches all transactions from the data source named by params.from and returns them after
 * passing them through the validTransactions extension. A repository failure is returned
 * unchanged.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository
import com.brarilia.brarilia.domain.checkout.usecase.params.GetTransactionsReportParams
import com.brarilia.brarilia.domain.truckstops.usecase.extensions.validTransactions

class GetTransactionsReportUseCase(
    private val transactionsRepository: TransactionsRepository
) : ComplexUseCase<GetTransactionsReportParams, List<TransactionEntity>> {
    override suspend fun getResult(params: GetTransactionsReportParams): Result<List<TransactionEntity>> {
        // Only the from field of the params is read here, so other fields in
        // GetTransactionsReportParams have no effect on this result.
        return when (val result = transactionsRepository.getAll(params.from)) {
            is Result.Success -> {
                Result.Success(result.data.validTransactions())
            }
            is Result.Failure -> {
                result
            }
        }
    }
}
