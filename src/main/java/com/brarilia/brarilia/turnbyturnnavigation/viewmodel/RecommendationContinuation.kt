// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.brarilia.brarilia.turnbyturnnavigation.viewmodel

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteRecommendationUiModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Suspension state of TurnByTurnNavigationViewModel.loadTruckStopDetails.
class RecommendationContinuation(
    @JvmField val viewModel: TurnByTurnNavigationViewModel,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {

    /**
     * These hold the locals that loadTruckStopDetails still needs after it resumes: the
     * recommendation, the fuel lookup result and the truck stop found so far.
     */
    @JvmField var recommendation: RouteRecommendationUiModel? = null
    @JvmField var fuelResult: Any? = null
    @JvmField var truckStop: TruckStopMinimalEntity? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The outcome of the awaited call is saved before loadTruckStopDetails is entered again
        // with this same object as its continuation.
        this.result = result
        // The sign bit tells that re-entry apart from a fresh call.
        label = label or Int.MIN_VALUE
        return viewModel.loadTruckStopDetails(null, this)
    }
}
