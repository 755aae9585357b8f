package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Star-projected places, so elements need casting. enabled goes to ToggleState.
 */
class PlacesSearched(val places: List<*>, enabled: Boolean): ToggleState(enabled)
