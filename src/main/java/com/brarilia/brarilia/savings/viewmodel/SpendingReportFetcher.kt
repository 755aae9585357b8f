/*
 * Fetches the spending report for one report type, with no fleet id, and posts it to the view
 * model's savingsState. Failures are reported to the error manager at WARNING level and become
 * ErrorState2 with the returned message. Success becomes SavingsState around a SavingsGraphModel
 * built from the data and report type.
 */
package com.brarilia.brarilia.savings.viewmodel

import com.brarilia.brarilia.dashboard.viewmodel.state.ErrorState2
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.savings.model.SavingsGraphModel

class SpendingReportFetcher(private val viewModel: SavingsViewModel, private val reportType: ReportType) {
    suspend fun fetch() {
        val state = viewModel.savingsState
        val deps = viewModel.dependencies
        val spendingReportState = deps.getSpendingReportUseCase.getResult(reportType)
        when (spendingReportState) {
            is Result.Failure -> {
                val errorMessage = deps.errorManager.report(spendingReportState.error, AppLogger.Level.WARNING).message
                state.postValue(ErrorState2(errorMessage))
            }
            is Result.Success -> {
                val savingsGraphModel = SavingsGraphModel(spendingReportState.data, reportType)
                state.postValue(SavingsState(savingsGraphModel))
            }
        }
    }
}
