package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Same shape as TruckStopsNearby. enabled feeds ToggleState, and truckStops is star-projected.
 */
class TruckStopsSearched(val truckStops: List<*>, enabled: Boolean): ToggleState(enabled)
