/*
 * Switches the fuel-search screen between map modes by reworking the search sections, the bottom
 * drawer lists and the map layers of the fragment it holds. mapModeState records the current mode:
 * selectMapMode sets it from a tab position and passes it to the view model, and
 * showWeighStationMapMode, the weigh station listener callback, either restores the tab of the
 * current mode or records WeighStation and calls hideWeighStations. hideWeighStations shows the
 * weigh station section and searches the visible area, while showWeighStations brings the truck
 * stop list back and restarts the radius search around the map center. Each section is reached
 * through a nullable property, so an absent section is skipped.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.R
import com.brarilia.brarilia.databinding.FuelSearchBinding
import com.brarilia.brarilia.domain.session.entity.MapMode
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelActionFunction
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController.Companion.setRouteLayoutVisible
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.maps.extension.getVisibleBoundsCenter
import com.brarilia.brarilia.weighstations.fragment.WeighStationFragmentListener
import com.brarilia.brarilia.widget.SnackbarBuilder
import kotlinx.coroutines.launch

class MapModeController(
        @JvmField val fuelFragment: FindFuelFragment,
) : WeighStationFragmentListener {

    @JvmField var pendingWeighStations: Boolean = false
    /**
     * Starts as Fuel; its tabPosition is the tab reselected when weigh station mode is refused.
     */
    @JvmField var mapModeState: MapModeState = MapModeState.Fuel

    override fun showWeighStationMapMode() {
        val fragment = fuelFragment
        // The mode is refused only when locationRequiredForWeighMode is true and the device runs
        // Android 10 (Q) or newer; on older versions the else branch always runs.
        if (fragment.locationRequiredForWeighMode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // reselect the tab of the current mode
            val position = mapModeState.tabPosition
            fragment.bindingHolder?.also { holder ->
                val tabs = (holder.b_3 as FuelSearchBinding).sectionMap.tabsMapMode
                // The tab at the current mode's position is selected again, and mapModeState is
                // left as it was.
                tabs.selectTab(tabs.getTabAt(position), true)
            }

            // The snackbar needs the activity's root view, so a fragment with no activity shows no
            // message.
            fragment.activity?.window?.decorView?.rootView?.also { view ->
                SnackbarBuilder.showSnackbarWithResource(view, fragment.requireContext(),
                        R.string.description_denied_permissions_weight_stations)
            }
        } else {
            // The mode is recorded before the sections are switched, so code reading mapModeState
            // during hideWeighStations already sees WeighStation.
            mapModeState = MapModeState.WeighStation
            hideWeighStations()
        }
    }


    fun showWeighStations(animateCamera: Boolean) {
        val fragment = fuelFragment
        fragment.routeActionsSection?.run {
            this.fragment.viewModel.setSearchMode("searchWeighStationInBounds")
        }
        fragment.searchBarSection?.setRouteButtonsVisible(true)
        fragment.searchSection?.run {
            val filters = this.fragment.viewModel.appliedFilters
            // The summary is shown only when filters are applied; null or empty filters leave the
            // search section as it was.
            if (!filters.isNullOrEmpty()) showSearchSummary(this.fragment.viewModel.appliedFilters)
        }
        fragment.bottomDrawerSection?.run {
            // The drawer section's a_3 is cast back to FindFuelFragment; the map toast is hidden
            // and the job named "showMapToast" is cancelled, so a toast still waiting in its delay
            // does not appear after the switch.
            val drawerFragment = a_3 as FindFuelFragment
            drawerFragment.mapSection?.run {
                hideMapToast()
                this.fragment.cancelJob("showMapToast")
            }

            // hide the weigh stations section
            drawerFragment.bindingHolder?.q()?.also { bindings ->
                bindings.sectionWeighStations.run {
                    textEmptyWeighStations.setGone()
                    root.setGone()
                }

                // clear the weigh stations adapter
                getWeighStationAdapter().apply {
                    // weighStations may be null, in which case clearing is skipped but the adapter
                    // is still notified.
                    weighStations?.clear()
                    notifyDataSetChanged()
                }
                updateListVisibility()

                bindings.sectionTruckStops.setVisible()
            }
        }
        fragment.mapSection?.run {
            val mapFragment = this.fragment
            // With animateCamera true the renderer is set to price mode; otherwise only clustering
            // is turned off.
            when (animateCamera) {
                true -> updateRendererPriceMode()
                else -> clusterRenderer?.clusteringEnabled = false
            }
            clearTruckStopCollection()
            clearSelectedMarker()
            mapFragment.mapControlsSection?.dismissWeighStationSheet()
            dismissTruckStopSheet()
            clearClusters()
            // The radius search starts only when the map exists and has a visible-bounds center;
            // it runs in the map fragment's lifecycleScope, so it is cancelled when that lifecycle
            // is destroyed.
            mapFragment.map?.getVisibleBoundsCenter()?.also { center ->
                hideMapToast()
                mapFragment.lifecycleScope.launch {
                        SearchRadiusUpdater(false, this@run, mapFragment, center).update()
                }
            }
            // launch returns at once, so refreshMap runs without waiting for the radius update.
            refreshMap()
        }
    }

    fun hideWeighStations() {
        val fragment = fuelFragment
        fragment.searchSection?.showFilterSection()
        fragment.searchBarSection?.setRouteButtonsVisible(false)
        fragment.bottomDrawerSection?.run {
            val drawerFragment = a_3 as FindFuelFragment
            drawerFragment.mapSection?.run {
                hideMapToast()
                this.fragment.cancelJob("showMapToast")
            }
            drawerFragment.bindingHolder?.q()?.also { bindings ->
                bindings.sectionTruckStops.setGone()
                drawerFragment.popularRoutesSection?.hidePopularRoutes()
                updateListVisibility()
                getTruckStopAdapter().apply {
                    truckStops.clear()
                    notifyDataSetChanged()
                }
                bindings.sectionWeighStations.root.setVisible()
            }
        }

        // This sits outside the binding check above, so the route layout is hidden even when
        // bindingHolder or q() gives null.
        fragment.bottomDrawerSection?.setRouteLayoutVisible(false)
        fragment.mapSection?.run {
            dismissTruckStopSheet()
            clusterRenderer?.apply {
                clusteringEnabled = false
            }
            clearClusters()
            clearCircles()
        }
        fragment.routeActionsSection?.run {
            // The search mode is set before the refresh so the refresh sees
            // "searchTruckStopsInArea": the weigh stations of the visible area are searched.
            this.fragment.viewModel.setSearchMode("searchTruckStopsInArea")
            updateVisibleBounds()
            FindFuelActionFunction(this.fragment, 3).invoke()
        }
    }


    fun selectMapMode(position: Int, mapMode: MapMode) {
        // Position 1 gives Parking, 2 gives WeighStation, and 0 or any other value, negatives
        // included, gives Fuel; e.g. selectMapMode(2, mode) stores WeighStation and hands both
        // mode and state to the view model.
        mapModeState = when (position) {
            1 -> MapModeState.Parking
            2 -> MapModeState.WeighStation
            else -> MapModeState.Fuel
        }
        fuelFragment.viewModel.setMapMode(mapMode, mapModeState)
    }


}
