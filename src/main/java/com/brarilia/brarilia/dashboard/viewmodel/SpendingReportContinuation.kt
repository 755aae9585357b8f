/*
 * Keeps the paused state of viewModel.loadSpendingReport. Slots for the LiveData, a start date, a
 * report result, a report entity, a pending value and a seven-day report type outlive each
 * suspension. A resume stores the result, sets the top bit of stateFlags and calls
 * loadSpendingReport again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.domain.spendingreport.entity.SpendingReportEntity
import com.brarilia.brarilia.domain.spendingreport.params.ReportType
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SpendingReportContinuation(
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
    var startDate: String? = null

    @JvmField
    var reportResult: Any? = null

    @JvmField
    var report: SpendingReportEntity? = null

    @JvmField
    var pendingValue: Any? = null

    @JvmField
    var reportType: ReportType.SevenDay? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        this.resumeResult = result
        return viewModel.loadSpendingReport(this)
    }
}
