/*
 * Gives back, by index, a value the map section builds on first use. Indexes 0 and 5 to 7 give
 * named polyline or marker collections, and 2 to 4 give pin and icon makers built from the
 * fragment's context and tracker. Index 1 and any index outside 0 to 7 instead run a controller
 * call and yield Unit.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.map.PinBitmapFactory
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerIconProvider
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopPinProvider

class MapLazyProvider(val controller: MapSectionController, val index: Int) : () -> Any? {

  override fun invoke(): Any? = when (index) {
    // Reuses the collection already stored under the key, otherwise makes it under the key; null
    // when no manager exists.
    0 -> controller.polylineManager?.let { manager ->
      manager.getCollection("route") ?: manager.newCollection("route")
    }
    // Shows the default location, so index 1 yields no object.
    1 -> {
      controller.showDefaultLocation()
      Unit
    }
    2 -> controller.fragment.let { TruckStopPinProvider(it.context, it.tracker.value) }
    3 -> controller.fragment.let { TruckStopMarkerIconProvider(it.context, it.tracker.value) }
    4 -> PinBitmapFactory(controller.fragment.context)
    // Indexes 5 and 6 use the cluster manager's markerManager, while 7 uses
    // controller.markerManager. Each yields null when its manager is missing.
    5 -> controller.clusterManager?.markerManager?.let { host ->
      host.getCollection("route") ?: host.newCollection("route")
    }
    6 -> controller.clusterManager?.markerManager?.let { host ->
      host.getCollection("weigh_stations") ?: host.newCollection("weigh_stations")
    }
    7 -> controller.markerManager?.let { manager ->
      manager.getCollection("search_area") ?: manager.newCollection("search_area")
    }
    else -> {
      controller.onFragmentResumed()
      Unit
    }
  }
}
