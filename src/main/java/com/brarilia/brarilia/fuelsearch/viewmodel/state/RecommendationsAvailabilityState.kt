/*
 * Four singleton cases: all enabled, only recommendations, only nearby, or neither.
 */
package com.brarilia.brarilia.fuelsearch.viewmodel.state

sealed class RecommendationsAvailabilityState {
    object AllEnabled : RecommendationsAvailabilityState()
    object RecommendationsEnabled : RecommendationsAvailabilityState()
    object NearbyEnabled : RecommendationsAvailabilityState()
    object Disabled : RecommendationsAvailabilityState()
}
