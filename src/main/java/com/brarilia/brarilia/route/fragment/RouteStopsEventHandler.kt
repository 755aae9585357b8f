/*
 * Routes values posted from the route stops screen. The constructor index decides how the untyped
 * value is cast and used. Indices 0 to 2 pass a stop id or a reordered stop list to the fragment's
 * route view model. Index 3 toggles a spacer. Any other index renders a search state into the
 * results list and the empty-state section. A value of the wrong type for the index fails its cast
 * with an exception.
 */
package com.brarilia.brarilia.route.fragment

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.route.view.NamedItem
import kotlinx.coroutines.launch
import com.brarilia.brarilia.route.adapter.RouteSearchAdapter
import com.brarilia.brarilia.route.view.RoutePlannerItemId
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsState
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsEmptyState
import com.brarilia.brarilia.route.viewmodel.state.RouteStopsLoadedState
import com.brarilia.brarilia.extensions.widget.gone
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag
import com.brarilia.brarilia.extensions.widget.visible

// Shared route stops callback; index selects how the value is handled.
class RouteStopsEventHandler(private val fragment: RouteStopsFragment, private val index: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (index) {
            0 -> {
                // The value must be a non-null RoutePlannerItemId, since the cast is not nullable;
                // null throws here.
                val itemId = value as RoutePlannerItemId
                val viewModel = fragment.routeViewModel
                // currentRoute is assigned before the location request is made.
                viewModel.currentRoute = itemId
                viewModel.requestStopLocation()
            }
            1 -> {
                val itemId = value as RoutePlannerItemId
                fragment.routeViewModel.removeStop(itemId)
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val stops = value as List<NamedItem>
                val viewModel = fragment.routeViewModel
                // The save runs in the view model's scope under the key "reOrderRouteStops", so it
                // is not tied to the fragment's view lifecycle.
                viewModel.addJob(
                    "reOrderRouteStops",
                    viewModel.viewModelScope.launch { viewModel.saveStopOrder(stops) },
                )
            }
            3 -> {
                val state = value as Boolean

                val spaceContent = fragment.binding.spaceContent
                // The flag is inverted before it reaches the spacer, so true and false give
                // opposite visibility to the value received.
                spaceContent.setVisibilityFlag(!state)
            }
            else -> {
                val state = value as RouteStopsState

                when (state) {
                    is RouteStopsLoadedState -> {
                        val stopCategoriesNoResults = fragment.binding.sectionEmptyState.root
                        stopCategoriesNoResults.setVisibilityFlag(false)

                        val results = state.itemList

                        val searchResults = fragment.binding.listRouteSearch
                        (searchResults.adapter as? RouteSearchAdapter)?.submitList(results)
                        searchResults.visible()
                    }
                    RouteStopsEmptyState -> {
                        val searchResults = fragment.binding.listRouteSearch
                        (searchResults.adapter as? RouteSearchAdapter)?.submitList(emptyList())
                        searchResults.gone()

                        val stopCategoriesNoResults = fragment.binding.sectionEmptyState.root
                        stopCategoriesNoResults.setVisibilityFlag(true)
                    }
                }
            }
        }
    }
}
