/*
 * Fetches one fleet's spending report for a report type through the view model's use case and
 * publishes the outcome to the view model's savingsState. A failure is reported to the error
 * manager at WARNING level, and its returned message is posted as ErrorState2. Success wraps the
 * data and report type in a SavingsGraphModel posted as SavingsState. postValue lets this suspend
 * function run off the main thread.
 */
package com.brarilia.brarilia.savings.viewmodel

import com.brarilia.brarilia.dashboard.viewmodel.state.ErrorState2
import com.brarilia.brarilia.dashboard.viewmodel.state.SavingsState
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.repository.params.FleetSpendingReportParams
import com.brarilia.brarilia.domain.logger.AppLogger
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.savings.model.SavingsGraphModel

class FleetSpendingReportFetcher(
    private val fleetId: Int,
    private val reportType: ReportType,
    private val viewModel: SavingsViewModel
) {
    suspend fun fetch() {
        val state = viewModel.savingsState
        val deps = viewModel.dependencies
        val params = FleetSpendingReportParams(fleetId, reportType)
        val spendingReportState = deps.getFleetSpendingReportUseCase.getResult(params)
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
