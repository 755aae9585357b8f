/*
 * Bundles the two spending report use cases and the error reporter so a savings view model can
 * take all three as one constructor value.
 */
package com.brarilia.brarilia.savings.viewmodel.dependencies

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.domain.fleet.usecase.GetFleetSpendingReportUseCase
import com.brarilia.brarilia.domain.spendingreport.usecase.GetSpendingReportUseCase

data class SavingsDependencies(
    val getSpendingReportUseCase: GetSpendingReportUseCase,
    val getFleetSpendingReportUseCase: GetFleetSpendingReportUseCase,
    val errorManager: ErrorReporter
)
