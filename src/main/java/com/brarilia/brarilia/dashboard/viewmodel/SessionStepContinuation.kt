/*
 * Holds the paused state of DashboardViewModel.loadSessionStep. Each resume saves the result, sets
 * the top bit of stateFlags and calls loadSessionStep again with this object as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SessionStepContinuation(
    @JvmField
    val viewModel: DashboardViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    @JvmField
    var stateFlags: Int = 0

    @JvmField
    var resumeResult: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.stateFlags = this.stateFlags or Integer.MIN_VALUE
        this.resumeResult = result
        return DashboardViewModel.loadSessionStep(viewModel, this)
    }
}
