/*
 * Takes no input, calls the repository's generateFuelCodesReport and returns that Result
 * unchanged, adding no logic of its own.
 */
package com.brarilia.brarilia.domain.checkout.usecase

import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.repository.TransactionsRepository

class GenerateTransactionsReportUseCase(private val transactionsRepository: TransactionsRepository) : SimpleUseCase<Boolean> {
    override suspend fun getResult() = transactionsRepository.generateFuelCodesReport()
}
