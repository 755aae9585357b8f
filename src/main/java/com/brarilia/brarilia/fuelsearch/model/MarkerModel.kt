package com.brarilia.brarilia.fuelsearch.model

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Model for marker items.
 */
internal class MarkerModel(
  val markerOptions: MarkerOptions,
  val extras: TruckStopMarkerExtras,
  val markerTag: String?
) {

  /**
   * Position and z-index are read from markerOptions on each access, not stored separately.
   */
  val position: LatLng
    get() = markerOptions.position

  val zIndex: Float?
    get() = markerOptions.zIndex
}
