package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * collapsed is forwarded to ToggleState. truckStops elements are untyped and need casting.
 */
class SearchedTruckStopsFound(val truckStops: List<*>, collapsed: Boolean): ToggleState(collapsed)
