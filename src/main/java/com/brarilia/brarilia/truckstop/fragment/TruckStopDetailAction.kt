/*
 * Routes mini card taps by actionId to favorite toggling, opening details, dismissal or the
 * navigation sheet. The stop comes from the view model's selectedTruckStop, and when it is null
 * only dismissal and the branch 3 analytics event still run. Favorite changes run in GlobalScope
 * on Dispatchers.IO, so they are not tied to the fragment's lifecycle. Each job is handed to the
 * view model through registerJob under a string key.
 */
package com.brarilia.brarilia.truckstop.fragment

import com.brarilia.brarilia.analytics.AnalyticEvent
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.MiniDetails
import com.brarilia.brarilia.truckstop.viewmodel.FavoriteToggleLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Click handlers of the mini card: 0 = toggle favorite, 1 and else = open details,
 * 2 = dismiss, 3 = show the navigation sheet.
 */
class TruckStopDetailAction(
    val detailFragment: TruckStopMiniCardFragment,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                detailFragment.viewModel.selectedTruckStop?.let { stop ->
                    if (stop.entity.isFavorite) {
                        val viewModel = detailFragment.viewModel
                        viewModel.registerJob(
                            "delete-favorite",
                            GlobalScope.launch(
                                Dispatchers.IO,
                                block = FavoriteToggleLambda(
                                    viewModel = viewModel,
                                    truckStop = stop,
                                    add = false
                                )
                            )
                        )
                        // The event's first argument mirrors add: false here, true in the branch
                        // below.
                        detailFragment.analyticsTracker.value.track(GenericEvent(false, MiniDetails.INSTANCE))
                    } else {
                        val viewModel = detailFragment.viewModel
                        viewModel.registerJob(
                            "set-favorite",
                            GlobalScope.launch(
                                Dispatchers.IO,
                                block = FavoriteToggleLambda(
                                    viewModel = viewModel,
                                    truckStop = stop,
                                    add = true
                                )
                            )
                        )
                        detailFragment.analyticsTracker.value.track(GenericEvent(true, MiniDetails.INSTANCE))
                    }
                }
            }
            // Ids 1 and any unlisted id both open the details screen for the selected stop.
            1 -> detailFragment.viewModel.selectedTruckStop?.let(detailFragment::openTruckStopDetails)
            2 -> detailFragment.dismissSafely()
            3 -> with(detailFragment) {
                // Tracked before the null check, so the tap is recorded even when no stop is
                // selected.
                analyticsTracker.value.track(GenericEvent(AnalyticEvent.TapTruckRouteButton.Source.FindFuelMiniCard))
                viewModel.selectedTruckStop?.let { stop ->
                    dismissSafely()
                    TruckStopNavigationSheet
                        .newInstance(stop, true)
                        .show(requireActivity().supportFragmentManager, "NavigationBottomSheetDialog")
                }
            }
            else -> detailFragment.viewModel.selectedTruckStop?.let(detailFragment::openTruckStopDetails)
        }
    }
}
