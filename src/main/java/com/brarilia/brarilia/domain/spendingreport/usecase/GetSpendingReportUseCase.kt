/*
 * Fetches a spending report for the chosen ReportType by handing it straight to the account
 * repository. The repository's Result, whether success or failure, is returned unchanged, with no
 * mapping or checks added here.
 */
package com.brarilia.brarilia.domain.spendingreport.usecase

import com.brarilia.brarilia.domain.account.repository.AccountRepository
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType

class GetSpendingReportUseCase(
    private val accountRepository: AccountRepository,
) : ComplexUseCase<ReportType, SpendingReportEntity> {

    override suspend fun getResult(params: ReportType): Result<SpendingReportEntity> =
        accountRepository.getSpendingReport(params)

}
