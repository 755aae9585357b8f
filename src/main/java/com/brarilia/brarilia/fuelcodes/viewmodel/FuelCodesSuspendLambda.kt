/*
 * Dispatches an action by index on TransactionsViewModel. Index 0 emits ReadyToFuelState on
 * uiState. Index 1 emits a loading event, then an emailed or error event depending on the report
 * use case's result. Index 2 calls refreshTransactions(false). Index 3 hides the contact-support
 * reservation banner.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel

import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesEmailedState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesErrorState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadingState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ReadyToFuelState
import com.brarilia.brarilia.domain.base.Result

suspend fun TransactionsViewModel.runFuelCodesCase(index: Int) {
    when (index) {
        0 -> uiState.emit(ReadyToFuelState)
        1 -> {
            eventFlow.emit(FuelCodesLoadingState)

            when (generateTransactionsReportUseCase.getResult()) {
                is Result.Success<*> -> eventFlow.emit(FuelCodesEmailedState)

                is Result.Failure -> eventFlow.emit(FuelCodesErrorState)
            }
        }
        2 -> {
            refreshTransactions(false)
        }
        3 -> {
            authRequirementsUseCase.setShouldShowReservationContactSupportBanner(
                shouldShow = false
            )
        }
        else -> {
            authRequirementsUseCase.setShouldShowReservationTwoFaBanner(
                shouldShow = false
            )
        }
    }
}
