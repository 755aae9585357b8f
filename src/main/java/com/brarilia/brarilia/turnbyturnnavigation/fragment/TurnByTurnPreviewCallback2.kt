/*
 * Serves as one of several untyped listener lambdas for TurnByTurnPreviewFragment, and selector
 * picks which job invoke does with the value it gets. Selector 0 saves a reordered stop list, 1
 * reacts to the current location, and 2 draws a route state onto the map and bottom sheet.
 * Selector 3 marks a stop whose location is then requested, and any other value removes a stop.
 * Each branch casts state to the type it expects, so a callback built with the wrong selector
 * throws ClassCastException at the cast. All results are written back into the fragment's map,
 * binding and view models.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLngBounds
import com.brarilia.brarilia.R
import com.brarilia.brarilia.extensions.maps.showRadius
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setInvisible
import com.brarilia.brarilia.extensions.widget.setThrottledClick
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.fuelsearch.viewmodel.state.CurrentLocationState
import com.brarilia.brarilia.route.model.RouteStopModel
import com.brarilia.brarilia.route.view.RoutePlannerItemId
import com.brarilia.brarilia.turnbyturnnavigation.state.ActiveNavigationState
import com.brarilia.brarilia.turnbyturnnavigation.state.ReroutingLoadingState
import com.brarilia.brarilia.turnbyturnnavigation.state.RouteState
import com.brarilia.brarilia.turnbyturnnavigation.state.TurnByTurnState
import kotlinx.coroutines.launch

class TurnByTurnPreviewCallback2(
    private val previewFragment: TurnByTurnPreviewFragment,
    private val selector: Int
) : (Any?) -> Unit {
    override fun invoke(state: Any?) {
       when (selector) {
            0 -> {
                val stops = state as List<RouteStopModel>
                val routeViewModel = previewFragment.routeViewModel
                // The save runs in the view model's scope under the key passed to launchJob, so it
                // is not tied to the fragment's lifecycle.
                routeViewModel.launchJob("reOrderRouteStops", routeViewModel.viewModelScope.launch {
                    routeViewModel.saveStopOrder(stops)
                })
            }
            1 -> {
                when (state as CurrentLocationState) {
                    is CurrentLocationState.Successful -> {
                        // The location is read from the view model's currentLocationState value
                        // rather than from the received state. The map shows a radius of 0.5
                        // around that location before the initial stops load.
                        previewFragment.map?.showRadius((previewFragment.viewModel.currentLocationState.value as CurrentLocationState.Successful).location, 0.5);
                        previewFragment.routeViewModel.loadInitialStops()
                    }
                    else -> {}
                }
            }
            2 -> {
                when (val routeState = state as RouteState) {
                    is TurnByTurnState -> {
                        val tbtResponse = routeState.turnByTurnUiModel
                        // Clearing first makes each new TurnByTurnState replace the old drawing.
                        // If no route is marked fastest, invoke returns on the next line, leaving
                        // the map empty and the sheet as it was.
                        previewFragment.map?.clear()
                        val route = tbtResponse.routes.firstOrNull { it.isFastest } ?: return
                        val markers = route.legs
                        // Every leg's end except the last takes the intermediate icon. The route's
                        // first coordinate gets the origin icon and its last the end icon below.
                        markers.forEachIndexed { index, leg ->
                            if (index < markers.lastIndex) {
                                // With three legs, indexes 0 and 1 pass the check, which gives two
                                // intermediate markers.
                                previewFragment.addMarker(leg.endLocation, R.drawable.ic_intermediate_stop)
                            }
                        }
                        val routeCoords = route.geometry.coordinates
                        // first() and last() throw on an empty list, so the route geometry must
                        // hold at least one coordinate.
                        previewFragment.addMarker(routeCoords.first(), R.drawable.ic_origin)
                        // Both polylines use the same coordinates and differ only in width and
                        // colour, 13f for the outline and 10f for the line.
                        previewFragment.addPolyline(13f, R.color.tbt_route_outline, routeCoords)
                        previewFragment.addPolyline(10f, R.color.tbt_route_line, routeCoords)
                        previewFragment.addMarker(routeCoords.last(), R.drawable.ic_end_route)

                        with(previewFragment.binding) {
                            unitLayout.setVisible()
                            textDistance.text = route.distance.text
                            textDuration.text = route.duration.text
                            progressLoading.setGone()
                            // This reduces to bottomSheet.top + 30. For example, with a root 2000
                            // px tall and the sheet's top at 1400, y = 2000 - 600 + 30 = 1430.
                            val y = root.height - (root.height - bottomSheet.top) + 30
                            bottomSheetContainer.layoutParams = bottomSheetContainer.layoutParams.apply {
                                height = y
                            }
                            // The listener is set again on every TurnByTurnState, so Go starts
                            // navigation with the latest response.
                            buttonGo.setThrottledClick {
                                previewFragment.handleTurnByTurnStart(tbtResponse)
                            }
                        }

                        // The builder includes every route coordinate.
                        // setLatLngBoundsForCameraTarget limits where the camera target may go
                        // rather than moving the camera.
                        val bounds = LatLngBounds.Builder().apply { routeCoords.forEach { include(it) } }
                        previewFragment.lifecycleScope.launch {
                            previewFragment.map?.setLatLngBoundsForCameraTarget(bounds.build())
                        }
                    }
                    is ActiveNavigationState -> {
                        with(previewFragment.binding) {
                            unitLayout.setInvisible()
                            progressLoading.setGone()
                        }
                    }
                    // ReroutingLoadingState is matched as a single object, not with is. It shows
                    // the spinner while the distance row is hidden.
                    ReroutingLoadingState -> {
                        with(previewFragment.binding) {
                            unitLayout.setInvisible()
                            progressLoading.setVisible()
                        }
                    }
                }
            }
            3 -> {
                state as RoutePlannerItemId
                val routeViewModel = previewFragment.routeViewModel
                // The chosen item is stored on the view model before requestStopLocation is
                // called.
                routeViewModel.currentRoute = state
                routeViewModel.requestStopLocation()
            }
            else -> {
                state as RoutePlannerItemId
                // Every selector other than 0 to 3 ends up here and removes the received item.
                previewFragment.routeViewModel.removeStop(state)
            }
        }
    }
}
