package com.brarilia.brarilia.checkout.adapter.viewholder

import android.content.Intent
import android.view.View
import com.google.android.gms.maps.GoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.analytics.ExpandListView
import com.brarilia.brarilia.analytics.ShowListView
import com.brarilia.brarilia.analytics.TapFiltersOptionEvent
import com.brarilia.brarilia.databinding.PartialFindFuelMapControlsBinding
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.state.MapModeState
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController
import com.brarilia.brarilia.fuelsearch.view.MapFiltersActivity

/**
 * The map screen's click actions that capture two values: [caseIndex] 24 is the drawer's tap
 * target, 25 the filter button, 26 the satellite button, 29 the truck-stop search near the
 * current location once its location check has passed.
 */
class BindingClickAction(
    private val caseIndex: Int,
    private val first: Any?,
    private val second: Any?,
) : () -> Unit {

    override fun invoke() {
        when (caseIndex) {
            24 -> {
                val drawer = first as DrawerSectionController
                val fragment = second as FindFuelFragment
                // Only a collapsed or half-open drawer reacts to the tap; an open one stays open.
                if (drawer.isSheetInState(BottomSheetBehavior.STATE_COLLAPSED)) {
                    fragment.analytics.track(ShowListView.showListView)
                    drawer.expandSheet()
                } else if (drawer.isSheetInState(BottomSheetBehavior.STATE_HALF_EXPANDED)) {
                    fragment.analytics.track(ExpandListView.expandListView)
                    drawer.setSheetState(BottomSheetBehavior.STATE_EXPANDED)
                }
            }
            25 -> {
                val fragment = first as FindFuelFragment
                val button = second as View
                fragment.analytics.track(TapFiltersOptionEvent.TAP_FILTERS_OPTION)
                // The filters screen opens with the filters applied now; its result comes back to
                // FindFuelActivityResultHandler 0.
                val intent = Intent(button.context, MapFiltersActivity::class.java)
                val filters = fragment.viewModel.appliedFilters
                if (filters != null) {
                    @Suppress("UNCHECKED_CAST")
                    intent.putParcelableArrayListExtra("filters", ArrayList(filters as List<android.os.Parcelable>))
                }
                fragment.routeStopLauncher.launch(intent, null)
            }
            26 -> {
                val fragment = first as FindFuelFragment
                val controls = second as PartialFindFuelMapControlsBinding
                // Switches between the normal and the satellite (hybrid) map; the button shows
                // which one is on.
                val map = fragment.map
                if (map != null && map.mapType == GoogleMap.MAP_TYPE_NORMAL) {
                    map.mapType = GoogleMap.MAP_TYPE_HYBRID
                    controls.buttonSatelliteMode.isSelected = true
                } else {
                    map?.mapType = GoogleMap.MAP_TYPE_NORMAL
                    controls.buttonSatelliteMode.isSelected = false
                }
            }
            else -> {
                val fragment = first as FindFuelFragment
                val mapMode = second as MapModeState
                fragment.viewModel.searchTruckStopsByCurrentLocation(fragment.mapSection?.searchRadius, mapMode)
            }
        }
    }
}
