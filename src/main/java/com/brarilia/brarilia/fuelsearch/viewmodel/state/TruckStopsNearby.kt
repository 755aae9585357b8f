package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * enabled is forwarded to ToggleState. truckStops elements are untyped and need casting.
 */
class TruckStopsNearby(val truckStops: List<*>, enabled: Boolean): ToggleState(enabled)
