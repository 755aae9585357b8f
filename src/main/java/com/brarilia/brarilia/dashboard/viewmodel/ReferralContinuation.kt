/*
 * Keeps the suspended state of DashboardViewModel.loadReferrals, including one pending value
 * across suspensions. Each resume stores the result in resumeResult, sets the top bit of
 * stateFlags and calls loadReferrals again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReferralContinuation(
    @JvmField
    val viewModel: DashboardViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var resumeResult: Any? = null

    @JvmField
    var pendingValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        this.resumeResult = result
        return DashboardViewModel.loadReferrals(viewModel, this)
    }
}
