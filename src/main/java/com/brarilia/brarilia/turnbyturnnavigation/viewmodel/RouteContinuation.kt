// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.brarilia.brarilia.turnbyturnnavigation.model.RouteUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of RouteTriggerTracker.setRoute.
class RouteContinuation(
    @JvmField val source: RouteTriggerTracker,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    @JvmField var mutex: kotlinx.coroutines.sync.Mutex? = null
    @JvmField var route: RouteUiModel? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit flags this call as a resumption, so setRoute reads the route and
        // lock from these fields, not from the null argument.
        label = label or Int.MIN_VALUE
        return source.setRoute(null, this)
    }
}
