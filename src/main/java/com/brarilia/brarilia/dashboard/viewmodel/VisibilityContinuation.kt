// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.dashboard.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation of [DashboardViewModel.loadStatusFlow].
 */
class VisibilityContinuation(val viewModel: DashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Any? = null
    var stateBits: Int = 0

    /**
     * Records the value it was resumed with and ORs Int.MIN_VALUE into stateBits, so 5 becomes
     * Int.MIN_VALUE + 5 and a second call leaves it unchanged. It then hands itself back to
     * loadStatusFlow.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.stateBits = stateBits or Int.MIN_VALUE
        return DashboardViewModel.loadStatusFlow(viewModel, this)
    }
}
