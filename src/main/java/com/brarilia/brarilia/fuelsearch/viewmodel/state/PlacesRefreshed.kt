package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * enabled goes to ToggleState's constructor. Only places is a property here.
 */
class PlacesRefreshed(val places: List<*>, enabled: Boolean): ToggleState(enabled)
