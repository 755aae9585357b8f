package com.brarilia.brarilia.fuelsearch.viewmodel

import com.brarilia.brarilia.truckstop.model.TruckStopUIModel

/**
 * Deleted entries are bare ids matched by equals, so their type must match TruckStopUIModel.id.
 */
class TruckStopSyncFilter(
    private val deleted: List<Any>,
    private val updated: List<TruckStopUIModel>
) : (TruckStopUIModel) -> Boolean {

    // Matches stops that were deleted or have an updated version
    override fun invoke(truckStop: TruckStopUIModel): Boolean = deleted.contains(truckStop.id) ||
            updated.any { it.id == truckStop.id }

}
