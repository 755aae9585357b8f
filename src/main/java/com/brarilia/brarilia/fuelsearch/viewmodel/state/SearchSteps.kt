package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * The first search of the screen runs: the drawer shows its loading row.
 */
object InitialSearch : FuelSearchInput()

/**
 * The search was reset: the map and the drawer go back to their empty state.
 */
object SearchReset : FuelSearchInput()

/**
 * The route search failed: the markers are cleared and the drawer shows the default location.
 */
object FailureState : FuelSearchInput()

/**
 * A route search with fewer than two located stops: the screen shows its error toast.
 */
object NotEnoughStops : FuelSearchBase()

/**
 * The truck-stop search around a point or place failed.
 */
object SearchFailed : FuelSearchAction()
