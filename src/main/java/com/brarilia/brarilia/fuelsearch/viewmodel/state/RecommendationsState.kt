package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * The recommended stops list of the search panel: loading (placeholders), idle, or loaded.
 */
sealed class RecommendationsState : FuelSearchCommand()

object RecommendationsLoading : RecommendationsState()

object RecommendationsIdle : RecommendationsState()

/**
 * The rows of the recommendations list, in the order shown.
 */
data class RecommendationsLoaded(val items: List<Any>) : RecommendationsState()

/**
 * Resets of the recommendations list: cleared (emptied, events back on) or paused (the list's
 * adapter events are ignored until it is cleared or idle again).
 */
sealed class RecommendationsResetState : FuelSearchCommand()

object RecommendationsCleared : RecommendationsResetState()

object RecommendationsPaused : RecommendationsResetState()

/**
 * Whether the recommended stops are available (RecommendationsAvailabilityLambda): their section
 * shows while they are, and hides while they are not.
 */
object RecommendationsVisibleState : FuelSearchCommand()

object RecommendationsHiddenState : FuelSearchCommand()
