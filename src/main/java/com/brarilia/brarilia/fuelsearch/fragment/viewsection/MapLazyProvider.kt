package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.fuelsearch.fragment.map.PinBitmapFactory
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopMarkerIconProvider
import com.brarilia.brarilia.fuelsearch.fragment.map.TruckStopPinProvider

/**
 * The index picks what invoke yields; index 1 and any index above 7 run an action and yield Unit.
 */
class MapLazyProvider(val controller: MapSectionController, val index: Int) : () -> Any? {

  override fun invoke(): Any? = when (index) {
    // Reuses the collection already stored under the key, otherwise obtains it through i; null
    // when no manager exists.
    0 -> controller.polylineManager?.let { manager ->
      (manager.b_3 as HashMap<*, *>)["route"] as com.google.maps.android.collections.f?
        ?: manager.i("route") as com.google.maps.android.collections.f
    }
    1 -> {
      controller.showDefaultLocation()
      Unit
    }
    2 -> controller.fragment.let { TruckStopPinProvider(it.context, it.tracker.value) }
    3 -> controller.fragment.let { TruckStopMarkerIconProvider(it.context, it.tracker.value) }
    4 -> PinBitmapFactory(controller.fragment.context)
    // Indexes 5 and 6 read separate keys from the same cluster host.
    5 -> controller.clusterManager?.a?.let { host ->
      (host.b_3 as HashMap<*, *>)["route"] as com.google.maps.android.collections.d?
        ?: host.i("route") as com.google.maps.android.collections.d
    }
    6 -> controller.clusterManager?.a?.let { host ->
      (host.b_3 as HashMap<*, *>)["weigh_stations"] as com.google.maps.android.collections.d?
        ?: host.i("weigh_stations") as com.google.maps.android.collections.d
    }
    7 -> controller.markerManager?.let { manager ->
      (manager.b_3 as HashMap<*, *>)["search_area"] as com.google.maps.android.collections.a?
        ?: manager.i("search_area") as com.google.maps.android.collections.a
    }
    else -> {
      controller.onFragmentResumed()
      Unit
    }
  }
}
