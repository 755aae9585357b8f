/*
 * Wraps a map marker's options as a clustering item: position, z-index, title and snippet are read
 * straight from those options, while truck stop extras and an optional tag ride alongside.
 */
package com.brarilia.brarilia.fuelsearch.model

import com.google.maps.android.clustering.ClusterItem
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * Model for marker items.
 */
class MarkerModel(
  val markerOptions: MarkerOptions,
  val extras: TruckStopMarkerExtras,
  val markerTag: String?
) : ClusterItem {

  override fun getPosition(): LatLng = markerOptions.position

  override fun getZIndex(): Float? = markerOptions.zIndex

  override fun getTitle(): String? = markerOptions.title

  override fun getSnippet(): String? = markerOptions.snippet
}
