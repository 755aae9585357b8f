/*
 * Reloads results when the map comes to rest, but only in location search state and when the
 * controller asks for a refresh. Fuel and parking modes rerun the radius search around the visible
 * centre. Weigh station mode reloads the stations inside the visible bounds. The cluster manager
 * is told of every idle event either way.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.maps.GoogleMap
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.maps.extension.getVisibleBoundsCenter
import kotlinx.coroutines.launch
import kotlin.NoWhenBranchMatchedException

class MapCameraIdleListener(val fragment: FindFuelFragment, val controller: MapSectionController)
  : GoogleMap.OnCameraIdleListener {

  override fun onCameraIdle() {
    val isLocationSearch = fragment.viewModel.viewState is FindFuelFragmentViewState.LocationSearch
    if (isLocationSearch && controller.shouldRefresh) {
      when (fragment.currentMapMode()) {
        MapModeState.Fuel, MapModeState.Parking -> {
          val host = controller.fragment
          host.map?.getVisibleBoundsCenter()?.let { center ->
            controller.hideMapToast()
            // When the centre can't be worked out, this is skipped and the toast stays. The update
            // runs in the fragment's lifecycle scope.
            host.lifecycleScope.launch { SearchRadiusUpdater(false, controller, host, center).update() }
          }
        }
        MapModeState.WeighStation -> fragment.routeActionsSection?.updateVisibleBounds()
        else -> throw NoWhenBranchMatchedException()
      }
      // Set even if no search started because the centre was missing. Any other map mode throws
      // before reaching this.
      controller.isMapLoaded = true
    }
    controller.clusterManager?.onCameraIdle()
  }
}
