package com.brarilia.brarilia.fuelsearch.viewmodel.state

/**
 * What the places results list shows for a finished search: the places or truck stops found
 * nearby or by name, or that none were found. The collapsed flag is the search state's.
 */
sealed interface PlacesResultItem {
    val collapsed: Boolean
}

data class NoNearbyPlacesItem(override val collapsed: Boolean) : PlacesResultItem

data class NoNearbyTruckStopsItem(override val collapsed: Boolean) : PlacesResultItem

data class NoSearchedPlacesItem(override val collapsed: Boolean) : PlacesResultItem

data class NoSearchedTruckStopsItem(override val collapsed: Boolean) : PlacesResultItem

data class NearbyPlacesItem(val places: List<*>, override val collapsed: Boolean) : PlacesResultItem

data class NearbyTruckStopsItem(val truckStops: List<*>, override val collapsed: Boolean) : PlacesResultItem

data class SearchedPlacesItem(val places: List<*>, override val collapsed: Boolean) : PlacesResultItem

data class SearchedTruckStopsItem(val truckStops: List<*>, override val collapsed: Boolean) : PlacesResultItem
