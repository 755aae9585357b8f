/*
 * Routes the find-fuel screen to one of three outcomes when run: a selected weigh station is shown
 * with the drawer collapsed and its route layout hidden, a pending route-search app link starts a
 * route search, or otherwise the view model's route settings are cleared.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.fragment.viewsection.DrawerSectionController.Companion.setRouteLayoutVisible
import com.brarilia.brarilia.onboarding.state.AppLinkDestination

class AppLinkHandlerCoroutine(
        private val fragment: FindFuelFragment,
        private val controller: MapSectionController
)  {

    fun execute() {
        val weighStation = fragment.selectedWeighStation
        val destination = fragment.viewModel.pendingAppLinkDestination
        // A selected weigh station takes priority. pendingAppLinkDestination is left untouched in this
        // branch.
        if (weighStation != null) {
            controller.hasSearched = true
            fragment.bottomDrawerSection?.setRouteLayoutVisible(false)
            fragment.bottomDrawerSection?.setSheetState(BottomSheetBehavior.STATE_COLLAPSED)
            fragment.viewModel.selectWeighStation(weighStation)
        } else if (destination is AppLinkDestination.RouteSearch) {
            fragment.viewModel.searchRoute(destination.settings)
            // Consuming the destination here means a later execute call does not repeat the same
            // route search.
            fragment.viewModel.pendingAppLinkDestination = null
        } else {
            fragment.viewModel.routeSettings = null
        }
    }

}
