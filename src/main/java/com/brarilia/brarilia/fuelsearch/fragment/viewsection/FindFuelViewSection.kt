/*
 * Drives the fuel search screen's filter row, search bar and area searches. resetMapState turns
 * the filter row back into the search bar through showFilterSection, drops the current route and
 * reruns the truck stop search around the last location, then refreshes the sibling sections the
 * fragment holds. showSearchSummary does the opposite swap. All state lives in the fragment and
 * its view model, and this class only reads it and passes it on.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.os.Build
import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setQuantity
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.maps.extension.MapBounds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Every variant is built the same way; the variant number only tells the callers apart.
class FindFuelViewSection(val fragment: FindFuelFragment, @Suppress("UNUSED_PARAMETER") variant: Int) {

  /**
   * Does nothing in weigh station mode. The quantity is zeroed even when s() gives no binding, but
   * the rest of the reset runs only when it does.
   */
  fun resetMapState() {
    if (fragment.currentMapMode() is MapModeState.WeighStation) return
    fragment.bindingHolder?.p()?.setQuantity(0)
    if (fragment.bindingHolder?.s() != null) {
      showFilterSection()
      val viewModel = fragment.viewModel
      val searchRadius = fragment.mapSection?.searchRadius
      val mapMode = fragment.currentMapMode()
      // The route is cleared before the search starts. With no last location no search runs, but
      // the other sections are still refreshed.
      viewModel.currentRoute = null
      viewModel.lastLocation?.let { viewModel.searchTruckStopsInArea(it, searchRadius, mapMode) }
      fragment.recommendationsSection?.refreshIfNeeded()
      fragment.popularRoutesSection?.showPopularRoutes()
      fragment.bottomDrawerSection?.reset()
    }
  }

  /**
   * Does nothing from Android Q (API 29) on. The flag is read on the calling thread, and the
   * location update then runs on the IO dispatcher.
   */
  fun requestLocationUpdate() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      val locationEnabled = com.facebook.appevents.codeless.i.r(fragment, false)
      val viewModel = fragment.viewModel
      GlobalScope.launch(Dispatchers.IO) { viewModel.updateLocation(locationEnabled) }
    }
  }

  /**
   * Returns Unit whether or not a binding exists, so callers never see null.
   */
  fun showFilterSection(): Unit = fragment.bindingHolder?.s()?.run {
    sectionFilter.setGone()
    sectionSearchBar.setVisible()
  } ?: Unit

  /**
   * The text is set only for a non-empty route, joining names with ", ": amenities A and B give
   * "A, B". Every element must be an AmenityEntity or the cast throws. For a null or empty route
   * the old text stays, but the sections still swap.
   */
  fun showSearchSummary(route: List<*>?) {
    fragment.bindingHolder?.s()?.run {
      if (!route.isNullOrEmpty()) searchSummary.text = route.joinToString { (it as AmenityEntity).name }
      sectionSearchBar.setInvisible()
      sectionFilter.setVisible()
    }
  }

  /**
   * Returns at once when the fragment has no map.
   */
  fun updateVisibleBounds() {
    val map = fragment.map ?: return
    // The weigh stations of the visible area are loaded; nothing is sent while the map lacks a projection or visible region.
    val mapBounds = map.projection?.visibleRegion?.latLngBounds?.let { MapBounds(it.northeast, it.southwest) }
    if (mapBounds != null) fragment.viewModel.searchWeighStationsInBounds(mapBounds)
  }
}
