package com.brarilia.brarilia.fuelsearch.model

import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity

/**
 * Data class for holding the truck stop data for the marker.
 */
data class TruckStopMarkerExtras(
    var truckStop: TruckStopMinimalEntity,
    var state: MarkerSelectionState
)
