/*
 * Carries the paused state of viewModel.loadFleetSpendingReport. Fields for the LiveData, report
 * type, key, params, report entity, a step counter and a pending value survive each suspension.
 * When resumed, invokeSuspend stores the result, sets the top bit of stateFlags while keeping the
 * lower bits, and calls loadFleetSpendingReport again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.domain.fleet.repository.params.FleetSpendingReportParams
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FleetSpendingReportContinuation(
    @JvmField
    val viewModel: DashboardViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var resumeResult: Any? = null

    @JvmField
    var liveData: MutableLiveData<*>? = null

    @JvmField
    var reportType: ReportType? = null

    @JvmField
    var reportKey: String? = null

    @JvmField
    var params: FleetSpendingReportParams? = null

    @JvmField
    var report: SpendingReportEntity? = null

    @JvmField
    var step: Int = 0

    @JvmField
    var pendingValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        this.resumeResult = result
        // Every resume passes 0 as the first argument, with this object as the continuation.
        return viewModel.loadFleetSpendingReport(0, this)
    }
}
