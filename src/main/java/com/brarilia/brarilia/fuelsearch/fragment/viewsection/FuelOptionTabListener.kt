/*
 * Reacts to a tab selection by reading the FilterOption stored in the tab's tag and posting the
 * matching result to the view model's routeResult LiveData. The all-truck-stops option shows the
 * whole route result, or starts a search along the route when there is no result yet. Any other
 * option looks up a stored result by its label. Each posted result also sets the view model's
 * isDisplayingFuelStops flag and logs a ChooseRouteFlavor event with the number of stops.
 * Reselecting a tab only refreshes the list's visibility.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.viewModelScope
import com.google.android.material.tabs.TabLayout
import com.brarilia.brarilia.analytics.ChooseRouteFlavor
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.model.AllTruckStopsFilter
import com.brarilia.brarilia.fuelsearch.model.FilterOption
import com.brarilia.brarilia.fuelsearch.viewmodel.state.EmptyResults
import com.brarilia.brarilia.fuelsearch.viewmodel.state.SelectedRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FuelOptionTabListener(
    private val viewSection: DrawerSectionController,
    private val fragment: FindFuelFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
        viewSection.updateListVisibility()
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * A null tab, or a tag that is not a FilterOption, is ignored: no state changes and no
     * analytics event is logged.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.run {
            val fuelOption = tag as? FilterOption
            fuelOption?.run {
                val viewModel = fragment.viewModel
                val dependencies = viewModel.dependencies
                val searchResultLiveData = viewModel.routeResult
                // Stays 0 when the chosen result is empty, so analytics records zero stops for an
                // empty selection.
                var stopCount = 0
                when (fuelOption) {
                    // Manage all truck stops display
                    is AllTruckStopsFilter -> {
                        val routeResult = viewModel.routeSearchedResult
                        if (routeResult != null) {
                            viewModel.isDisplayingFuelStops = false
                            if (routeResult.truckStops.isNotEmpty()) {
                                stopCount = routeResult.truckStops.size
                                // postValue can be called off the main thread; observers get the
                                // value on a later main-thread pass, and if several posts come
                                // quickly only the latest is delivered.
                                searchResultLiveData.postValue(SelectedRoute(routeResult))
                            } else {
                                searchResultLiveData.postValue(
                                    EmptyResults(
                                        routeId = "all truck stops",
                                        polyline = routeResult.polyline
                                    )
                                )
                            }
                            dependencies.analyticsManager.logEvent(
                                ChooseRouteFlavor(
                                    "all truck stops",
                                    stopCount
                                )
                            )
                        } else {
                            // No route result yet: search the whole route first
                            viewModel.registerJob(
                                "searchAllTruckStopsInRoute",
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    // This branch posts no result and logs no analytics event
                                    // itself; the search runs on the IO dispatcher inside the job
                                    // registered under the name above.
                                    viewModel.searchAllTruckStopsInRoute(reDraw = true)
                                }
                            )
                        }
                    }

                    else -> {
                        val fuelStopResult = viewModel.fuelStopResultMap?.get(fuelOption.label)
                        // There are three outcomes: no entry for the label gives EmptyResults
                        // named by the label, an entry with no filters gives EmptyResults named by
                        // its title, and an entry with, say, three filters gives SelectedRoute
                        // with stopCount 3.
                        val searchResult = if (fuelStopResult != null) {
                            if (fuelStopResult.filters.isNotEmpty()) {
                                stopCount = fuelStopResult.filters.size
                                SelectedRoute(fuelStopResult)
                            } else EmptyResults(routeId = fuelStopResult.title)
                        } else EmptyResults(routeId = fuelOption.label)
                        viewModel.isDisplayingFuelStops = true
                        searchResultLiveData.postValue(searchResult)
                        // Uses the option's name, while the route branch logs a fixed
                        // name.
                        dependencies.analyticsManager.logEvent(
                            ChooseRouteFlavor(
                                fuelOption.name,
                                stopCount
                            )
                        )
                    }
                }
            }
        }
    }
}
