/*
 * Renders view model emissions onto the mini card's binding, with actionId naming the stream the
 * untyped value comes from. Each branch casts the value to LoadedState, AuthState or
 * ParkingDataState, so an observer registered on the wrong stream throws ClassCastException.
 * Branch 0 ignores the value and re-reads the stop. Favorite states switch the progress spinner
 * and the favorite button's clickability together, so a toggle in progress blocks repeat taps
 * until a done, success or logged-out state arrives.
 */
package com.brarilia.brarilia.truckstop.fragment

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.extensions.widget.setGone
import com.brarilia.brarilia.extensions.widget.setVisible
import com.brarilia.brarilia.parking.state.ParkingDataState
import com.brarilia.brarilia.parking.state.StatusItemState
import com.brarilia.brarilia.truckstop.viewmodel.state.AuthState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteDoneState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteLoadingState
import com.brarilia.brarilia.truckstop.viewmodel.state.FavoriteToggleSuccessState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoadedState
import com.brarilia.brarilia.truckstop.viewmodel.state.LoggedOut
import com.brarilia.brarilia.truckstop.viewmodel.loadDynamicData
import com.brarilia.brarilia.truckstop.viewmodel.state.ReservationSheetHidden
import kotlinx.coroutines.launch

/**
 * State observers of the mini card: 0 = settings events, 1 = action progress,
 * 2 = favorite toggle state, else = parking state.
 */
class TruckStopStateObserver(
    val detailFragment: TruckStopMiniCardFragment,
    val actionId: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                detailFragment.refreshTruckStop()
            }
            1 -> (value as LoadedState).run {
                // The spinner is shown only when the state is the ReservationSheetHidden object,
                // and any other LoadedState hides it.
                if (this == ReservationSheetHidden) {
                    detailFragment.binding.progressAction.setVisible()
                } else {
                    detailFragment.binding.progressAction.setGone()
                }
            }
            2 -> (value as AuthState).run {
                // AuthState values not matched here leave the views unchanged.
                when (this) {
                    is FavoriteLoadingState -> {
                        detailFragment.binding.progressFavoriteToggle.setVisible()
                        detailFragment.binding.favoriteButton.isClickable = false
                    }
                    FavoriteDoneState -> {
                        detailFragment.binding.progressFavoriteToggle.setGone()
                        detailFragment.binding.favoriteButton.isClickable = true
                    }
                    is FavoriteToggleSuccessState -> {
                        detailFragment.binding.progressFavoriteToggle.setGone()
                        detailFragment.binding.favoriteButton.isClickable = true
                        // The state carries the updated stop. It replaces selectedTruckStop before
                        // rebinding, so the next favorite tap reads the new isFavorite: a stop
                        // just added reads true and is removed next.
                        truckStop.let {
                            detailFragment.viewModel.selectedTruckStop = it
                            detailFragment.bindTruckStop(it)
                        }
                    }
                    is LoggedOut -> {
                        // The reload for the selected stop's id runs in the fragment's
                        // lifecycleScope, so it ends with the fragment. The spinner is hidden
                        // right away, without waiting for the reload.
                        detailFragment.lifecycleScope.launch {
                            detailFragment.viewModel.selectedTruckStop?.let {
                                detailFragment.viewModel.loadDynamicData(it.entity.id)
                            }
                        }
                        detailFragment.binding.progressFavoriteToggle.setGone()
                        detailFragment.binding.favoriteButton.isClickable = true
                    }
                }
            }
            else -> (value as ParkingDataState).run {
                // Only StatusItemState carries a model to bind, and other parking states are
                // ignored.
                if (this is StatusItemState) detailFragment.bindParkingStatus(model)
            }
        }
    }
}
