/*
 * Holds the paused state of DashboardViewModel.loadSessionActive, with two general slots for
 * values that must outlive a suspension. On resume it saves the result, sets the top bit of
 * stateFlags and calls loadSessionActive again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ReferralStatusContinuation(
    @JvmField
    val viewModel: DashboardViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var resumeResult: Any? = null

    @JvmField
    var firstValue: Any? = null

    @JvmField
    var secondValue: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        this.resumeResult = result
        return DashboardViewModel.loadSessionActive(viewModel, this)
    }
}
