/*
 * Holds the paused state of DashboardViewModel.syncRewards. Each resume saves the result, sets the
 * top bit of stateFlags and re-enters syncRewards with this object so the same call carries on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RewardsSyncContinuation(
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
        return DashboardViewModel.syncRewards(viewModel, this)
    }
}
