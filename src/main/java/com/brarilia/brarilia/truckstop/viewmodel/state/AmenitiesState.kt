/*
 * Models the amenities result as either a list of entries or nothing found.
 */
package com.brarilia.brarilia.truckstop.viewmodel.state

import com.brarilia.brarilia.truckstop.adapter.model.AmenityListEntryModel

sealed class AmenitiesState {
    class Found(val amenities: List<AmenityListEntryModel>) : AmenitiesState()
    object NotFound : AmenitiesState()
}
