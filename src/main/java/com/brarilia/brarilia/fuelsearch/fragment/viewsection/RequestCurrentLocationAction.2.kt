package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment

/**
 * Allows the user to request new current location data through the map section.
 */
fun FindFuelFragment.requestCurrentLocationAction(mapViewSection: MapViewSection) =
    { mapViewSection.requestCurrentLocation() }
