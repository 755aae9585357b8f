/*
 * Groups the pick-up and drop-off locations with the radius for a load-board search.
 */
package com.brarilia.brarilia.loadboard.model

import com.brarilia.brarilia.location.model.LocationSearchResult

data class LoadBoardSearchSettings(
    val pickUpLocation: LocationSearchResult,
    val dropOffLocation: LocationSearchResult,
    val radius: FindLoadRadius
)
