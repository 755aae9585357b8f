package com.brarilia.brarilia.fuelsearch.viewmodel.state

import com.google.android.gms.maps.model.LatLng

/**
 * Where the map goes for a picked place: the place's location is being resolved, found
 * ([LocationFound]), a point to move to, or not found.
 */
abstract class LoadingState : FuelSearchCommand()

/**
 * The picked place's location is being resolved.
 */
object LocationLoading : LoadingState()

/**
 * The map moves its camera to this point.
 */
data class LocationTarget(val target: LatLng) : LoadingState()

/**
 * The picked place has no location: loading ends and the map stays where it is.
 */
object LocationHidden : LoadingState()
