/*
 * Maps each recommended-stops state to the matching view in the recommendations section: a loading
 * indicator, a location-unavailable notice, empty results for nearby or recommended stops, or the
 * found recommendations.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendedStopsState

class RecommendedStopsObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<RecommendedStopsState> {
    override fun onChanged(recommendedStopState: RecommendedStopsState) {
        // Nearby-empty results carry the search radius to display, while recommended-empty results
        // take no arguments; a null recommendations section ignores every state.
        when (recommendedStopState) {
            RecommendedStopsState.Loading -> fragment.recommendationsSection?.showLoadingProgress()
            RecommendedStopsState.CurrentLocationNotAvailable ->
                fragment.recommendationsSection?.showLocationNotAvailable()
            is RecommendedStopsState.EmptyNearbyStops ->
                fragment.recommendationsSection?.showNearbyTruckStopEmptyResults(recommendedStopState.radius)
            RecommendedStopsState.EmptyRecommendedStops ->
                fragment.recommendationsSection?.showRecommendedTruckStopsEmptyResults()
            is RecommendedStopsState.Found ->
                fragment.recommendationsSection?.showRecommendations(recommendedStopState.recommendations)
        }
    }
}
