/*
 * Holds the suspended state of DashboardViewModel.loadFleetInfo. The fields are slots that must
 * outlive a suspension. Each resume stores the result in resumeResult, sets the top bit of
 * stateFlags and calls loadFleetInfo again with this same object. Completion is the caller's
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import com.brarilia.brarilia.domain.fleet.entity.FleetInfoEntity
import kotlin.coroutines.jvm.internal.ContinuationImpl

class FleetInfoLoadContinuation(
    @JvmField
    val viewModel: DashboardViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var resumeResult: Any? = null

    @JvmField
    var isLoaded: Boolean = false

    @JvmField
    var fleetInfo: FleetInfoEntity? = null

    @JvmField
    var isAdmin: Boolean = false

    @JvmField
    var pendingValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        this.resumeResult = result
        return DashboardViewModel.loadFleetInfo(viewModel, this)
    }
}
