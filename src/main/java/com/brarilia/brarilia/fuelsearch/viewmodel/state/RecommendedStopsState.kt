/*
 * States for recommended stops: loading, found items, no recommendations, no current location, or
 * no nearby stops within a radius.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.brarilia.brarilia.fuelsearch.adapter.model.RecommendationItemModel

sealed class RecommendedStopsState {

    object Loading : RecommendedStopsState()

    object EmptyRecommendedStops : RecommendedStopsState()

    object CurrentLocationNotAvailable : RecommendedStopsState()

    class Found(val recommendations: List<RecommendationItemModel>) : RecommendedStopsState()

    /**
     * The only empty case that carries data: the radius, as an Int.
     */
    class EmptyNearbyStops(val radius: Int) : RecommendedStopsState()

}
