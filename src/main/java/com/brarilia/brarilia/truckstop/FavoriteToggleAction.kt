/*
 * Acts as a no-argument callback for the truck stop details screen, where the selector picks the
 * action: 0 opens the navigation sheet, and any other value toggles the stop's favorite state.
 * Every branch returns Unit, so the Any result carries nothing. It reads the activity's view
 * model, analytics and fragment manager, so the activity must be set up before invoke runs.
 */
package com.brarilia.brarilia.truckstop

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.analytics.GenericEvent
import com.brarilia.brarilia.analytics.TruckStopDetails
import com.brarilia.brarilia.truckstop.fragment.TruckStopNavigationSheet
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel
import com.brarilia.brarilia.truckstop.viewmodel.FavoriteIdToggleLambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class FavoriteToggleAction(
    val activity: TruckStopDetailsActivity,
    val model: TruckStopMinimalUiModel,
    val selector: Int
) : () -> Any {

    override fun invoke(): Any {
        when (selector) {
            0 -> {
                // The directions sheet offers turn-by-turn navigation only where it is enabled.
                activity.lifecycleScope.launch {
                    TruckStopNavigationSheet.newInstance(model, activity.viewModel.isTurnByTurnEnabled())
                        .show(activity.supportFragmentManager, "NavigationBottomSheetDialog")
                }
                return Unit
            }
            else -> {
                val entity = model.entity
                // The current flag decides the direction. A stop already marked favorite is
                // removed under the key delete-favorite with false; otherwise it is added under
                // set-favorite with true. The analytics event carries the same boolean. The job
                // runs in GlobalScope on IO, so it is not bound to the activity's lifecycle.
                if (entity.isFavorite) {
                    activity.viewModel.launchJob("delete-favorite", GlobalScope.launch(Dispatchers.IO,
                        block = FavoriteIdToggleLambda(activity.viewModel, entity.id, false)))
                    activity.analytics.track(GenericEvent(false, TruckStopDetails.truckStopDetails))
                } else {
                    activity.viewModel.launchJob("set-favorite", GlobalScope.launch(Dispatchers.IO,
                        block = FavoriteIdToggleLambda(activity.viewModel, entity.id, true)))
                    activity.analytics.track(GenericEvent(true, TruckStopDetails.truckStopDetails))
                }
                return Unit
            }
        }
    }
}
