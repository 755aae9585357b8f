/*
 * Runs one of four behaviors, chosen by index. Index 0 closes the map's bottom sheets and then
 * hands a new index-2 callback to runWithLocationCheck. Index 1 tracks a "View map" analytics
 * event that describes the map's current look. Index 2 starts clustering when not in route search
 * and then searches around the current location. Any other index launches AppLinkHandlerCoroutine
 * in the fragment's lifecycle scope.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.analytics.mapModeAnalyticsName
import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.runWithLocationCheck
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.brarilia.brarilia.analytics.EventParams
import com.brarilia.brarilia.analytics.TooltipEvent
import com.brarilia.brarilia.domain.session.entity.MapStyle
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.FindFuelFragmentViewState
import kotlinx.coroutines.launch

/**
 * Lambda implementation for map state callbacks.
 *
 * @property fragment the parent [FindFuelFragment]
 * @property mapController the parent [MapSectionController]
 * @property index the index of the invoked lambda, for applying different behaviors
 */
class MapStateCallback(
    private val fragment: FindFuelFragment,
    private val mapController: MapSectionController,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                fragment.mapControlsSection?.let {
                    it.truckStopSheet?.dismissAllowingStateLoss()
                    // The reference is cleared after dismissal, so the section no longer holds the
                    // dismissed sheet.
                    it.truckStopSheet = null
                    it.dismissWeighStationSheet()
                }
                // The follow-up is a fresh callback with index 2, and runWithLocationCheck decides
                // whether it runs.
                fragment.runWithLocationCheck(101, MapStateCallback(fragment, mapController, 2))
            }
            1 -> fragment.map?.let { map ->
                val analytics = fragment.analytics
                // Any map type other than hybrid counts as NORMAL, so a terrain map also reports
                // "Default".
                val style = if (map.mapType == GoogleMap.MAP_TYPE_HYBRID) MapStyle.HYBRID else MapStyle.NORMAL
                val isRouteSearch = fragment.viewModel.viewState is FindFuelFragmentViewState.RouteSearch
                val filterEnums = fragment.viewModel.appliedFilters
                // Expanded maps to "full" and collapsed maps to "minimized". Any other state maps
                // to "halfway", and so does a null drawer section.
                val drawerState = if (mapController.fragment.bottomDrawerSection?.isSheetInState(STATE_EXPANDED) == true) {
                    "full"
                } else if (mapController.fragment.bottomDrawerSection?.isSheetInState(STATE_COLLAPSED) == true) {
                    "minimized"
                } else {
                    "halfway"
                }
                val properties = hashMapOf<String, Any>(
                    "map mode" to mapModeAnalyticsName(fragment.currentMapMode()),
                    "map style" to (if (style == MapStyle.NORMAL) "Default" else "Satellite"),
                    "route mode" to (if (isRouteSearch) "On" else "Off"),
                    "drawer state" to drawerState
                )
                // Filters are added only when present and are joined with the default ", "
                // separator, so two filters A and B give "A, B".
                if (!filterEnums.isNullOrEmpty()) {
                    properties["applied filters"] = filterEnums.joinToString { it.toString() }
                }
                analytics.track(TooltipEvent("lizgrm", "View map", properties))
            }
            2 -> {
                // Clustering is skipped in route search, but the location search runs in both
                // cases.
                if (fragment.viewModel.viewState !is FindFuelFragmentViewState.RouteSearch) {
                    mapController.initMapClustering()
                }
                fragment.viewModel.searchCurrentLocation()
            }
            else -> {
                // The launched job is handed to registerJob under the key "performInitialSearch".
                fragment.registerJob(
                    "performInitialSearch",
                    fragment.lifecycleScope.launch { AppLinkHandlerCoroutine(fragment, mapController).execute() }
                )
            }
        }
    }
}
