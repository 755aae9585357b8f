package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * Star-projected places, so elements need casting. collapsed goes to ToggleState.
 */
class SearchedPlacesFound(val places: List<*>, collapsed: Boolean): ToggleState(collapsed)
