/*
 * Handles results from screens launched by the find-fuel fragment, with actionId choosing how the
 * returned Intent is read. For id 0, the result is a list of filters. A non-empty list is tracked,
 * stored on the view model, used for a new truck stop search and shown as a summary. An empty or
 * missing list clears the filters and resets the map. Any other id reads route settings and starts
 * a route search with them.
 */
package com.brarilia.brarilia.fuelsearch.fragment

import android.app.Activity
import android.os.Parcelable
import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.maps.extension.getVisibleBoundsCenter
import com.brarilia.brarilia.route.model.RouteSettings

@Suppress("MagicNumber")
class FindFuelActivityResultHandler(
    val fragment: FindFuelFragment,
    val actionId: Int
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (actionId) {
            0 -> {
                val data = result.data
                val resultCode = result.resultCode
                // Only RESULT_OK with data is read. Any other code except a cancel is ignored.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val filters = data.extras?.getParcelableArrayList<Parcelable>("filters")
                    if (!filters.isNullOrEmpty()) {
                        val filterSection = fragment.filterSection
                        if (filterSection != null) {
                            // From this point the fragment held by the filter section is used, not
                            // the handler's own fragment.
                            val sectionFragment = filterSection.fragment
                            sectionFragment.analytics.track(
                                GenericEvent(
                                    1,
                                    null,
                                    "Tap on filter",
                                    mapOf("applied filters" to filters.joinToString { it.toString() })
                                )
                            )
                            val mapSection = sectionFragment.mapSection
                            if (mapSection != null) {
                                // The search needs the map's visible center. Without a map
                                // section, a map or a center, no search runs, but the resets below
                                // still happen.
                                val center = mapSection.fragment.map?.getVisibleBoundsCenter()
                                if (center != null) {
                                    val viewModel = sectionFragment.viewModel
                                    val point = PointEntity(center.latitude, center.longitude)
                                    val zoom = sectionFragment.mapSection?.zoom
                                    val mapMode = sectionFragment.currentMapMode()
                                    viewModel.appliedFilters = filters
                                    // An existing searchCenter takes precedence over the visible
                                    // center, so the filtered search stays at the earlier search
                                    // location.
                                    viewModel.searchTruckStops(viewModel.searchCenter ?: point, zoom, mapMode)
                                }
                            }
                            // The drawer's list, the truck stop's card and the recommended stops
                            // make way for the filtered search.
                            sectionFragment.bottomDrawerSection?.reset()
                            sectionFragment.mapControlsSection?.dismissTruckStopSheet()
                            sectionFragment.recommendationsSection?.refresh()
                            filterSection.showSearchSummary(filters)
                        }
                    } else {
                        // Filters are cleared only when the filter section exists.
                        fragment.filterSection?.let {
                            fragment.viewModel.appliedFilters = null
                            it.resetMapState()
                        }
                    }
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    // A cancel only logs a message, and the applied filters stay as they were.
                    Log.d("RESULT****", "CANCELLED")
                }
            }
            else -> {
                val data = result.data
                if (result.resultCode == Activity.RESULT_OK && data != null) {
                    val settings = data.extras?.getParcelable<RouteSettings>("route-settings")
                    // Missing settings leave the current route search untouched.
                    if (settings != null) {
                        fragment.viewModel.searchRoute(settings)
                    }
                }
            }
        }
    }
}
