package com.brarilia.brarilia.savings.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.savings.viewmodel.dependencies.SavingsDependencies

class SavingsViewModel(val dependencies: SavingsDependencies) : JobsViewModel() {
    /**
     * Typed Any because it holds either an ErrorState or a SavingsState.
     */
    val savingsState = MutableLiveData<Any>()

    /** The driver's spending report over [reportType]'s period, posted to [savingsState]. */
    suspend fun fetchSpendingReport(reportType: ReportType) = SpendingReportFetcher(this, reportType).fetch()

    /** The same for the fleet [fleetId]. */
    suspend fun fetchFleetSpendingReport(fleetId: Int, reportType: ReportType) =
        FleetSpendingReportFetcher(fleetId, reportType, this).fetch()
}
