// ContinuationImpl is internal to the Kotlin standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.location.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the state loadRecentPlaces keeps across a suspension. On resume it re-enters that function
 * with this object as its continuation.
 */
class LocationViewModelContinuation(
    @JvmField val viewModel: LocationSearchViewModel,
    completion: ContinuationImpl,
) : ContinuationImpl(completion) {
    @JvmField
    var forceRefresh: Boolean = false

    @JvmField
    var lastValue: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var resumeState: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result is stored without unwrapping, so a failure reaches loadRecentPlaces
        // unchanged.
        this.result = result
        // Marks the continuation as resumed before re-entering the suspend function
        this.resumeState = this.resumeState or Int.MIN_VALUE
        return LocationSearchViewModel.loadRecentPlaces(this.viewModel, false, null, this)
    }
}
