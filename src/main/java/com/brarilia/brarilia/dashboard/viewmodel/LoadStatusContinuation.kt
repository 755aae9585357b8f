// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [DashboardViewModel.loadContent].
 */
class LoadStatusContinuation(val viewModel: DashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var label: Int = 0
    var firstResult: Any? = null
    var result: Any? = null
    var stateBits: Int = 0

    /**
     * Stores the resumption outcome and sets the top bit of stateBits while keeping the rest, so 3
     * becomes Int.MIN_VALUE + 3. It then re-enters loadContent with this object and returns
     * whatever that call returns.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = stateBits or Int.MIN_VALUE
        return DashboardViewModel.loadContent(viewModel, this)
    }
}
