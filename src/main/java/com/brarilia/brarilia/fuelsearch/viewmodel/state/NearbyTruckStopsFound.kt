package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Same shape as SearchedTruckStopsFound. collapsed feeds ToggleState, and truckStops is star-projected.
 */
class NearbyTruckStopsFound(val truckStops: List<*>, collapsed: Boolean): ToggleState(collapsed)
