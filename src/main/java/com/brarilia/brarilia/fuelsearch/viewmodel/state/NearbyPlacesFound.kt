package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * collapsed goes to ToggleState's constructor. Only places is a property here.
 */
class NearbyPlacesFound(val places: List<*>, collapsed: Boolean): ToggleState(collapsed)
