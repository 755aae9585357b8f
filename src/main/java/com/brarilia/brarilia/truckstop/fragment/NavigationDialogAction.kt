/*
 * Handles the three buttons of the truck-safe navigation dialog. Each branch records the choice
 * with analytics and dismisses the dialog. Branch 0 then starts the turn-by-turn preview, branch 1
 * shows the navigation sheet for another app, and any other id stops there. The truck stop is read
 * from the dialog's "truck-stop" argument.
 */
package com.brarilia.brarilia.truckstop.fragment

import com.brarilia.brarilia.analytics.NavigationChoice
import com.brarilia.brarilia.analytics.TapTruckRouteInterstitialChoice
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.turnbyturnnavigation.TurnByTurnPreviewActivity

/**
 * Click handlers of the dialog's buttons: 0 = use Brarilia, 1 = use another app, else cancel.
 */
class NavigationDialogAction(
    val dialog: TruckSafeNavigationDialogFragment,
    val actionId: Int
) : () -> Unit {
    override fun invoke() {
        when (actionId) {
            0 -> {
                dialog.analyticsTracker.value.track(TapTruckRouteInterstitialChoice(NavigationChoice.BRARILIA_NAVIGATION))
                dialog.dismiss()
                // The parcelable is passed on even when null, while branch 1 skips its sheet in
                // that case.
                dialog.startActivity(
                    TurnByTurnPreviewActivity.createTruckStopIntent(
                        dialog.requireContext(),
                        dialog.arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")
                    )
                )
            }
            1 -> {
                dialog.analyticsTracker.value.track(TapTruckRouteInterstitialChoice(NavigationChoice.ANOTHER_APP))
                dialog.dismiss()
                // If the argument is missing, the choice is still tracked and the dialog
                // dismissed, but no sheet appears. The sheet goes on the activity's fragment
                // manager, with false as its flag, where the mini card passes true.
                dialog.arguments?.getParcelable<TruckStopMinimalUiModel>("truck-stop")
                    ?.let {
                        TruckStopNavigationSheet
                            .newInstance(it, false)
                            .show(
                                dialog.requireActivity().supportFragmentManager,
                                "NavigationBottomSheetDialog"
                            )
                    }
            }
            else -> {
                // The cancel button's id 2, and any unlisted id, land here.
                dialog.analyticsTracker.value.track(TapTruckRouteInterstitialChoice(NavigationChoice.DISMISS))
                dialog.dismiss()
            }
        }
    }
}
