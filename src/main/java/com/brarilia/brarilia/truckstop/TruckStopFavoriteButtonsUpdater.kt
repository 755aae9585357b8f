/*
 * Switches the details layout between two button sets based on the view model's
 * shouldShowNavUpsell result. The favorite star, truck route button and alternate status buttons
 * get that flag, and the button container and regular status buttons get its negation. Exactly one
 * set is therefore flagged.
 */
package com.brarilia.brarilia.truckstop

import android.view.View
import com.brarilia.brarilia.extensions.widget.setDebouncedClick
import com.brarilia.brarilia.extensions.widget.setVisibilityFlag

class TruckStopFavoriteButtonsUpdater(private val activity: TruckStopDetailsActivity) {
    
    suspend fun update() {
        val shouldShowFavoriteButtons = activity.truckStopViewModel.shouldShowNavUpsell()
        
        with(activity.binding.layoutDetails) {
            val starButton = buttonFavoriteStar
            val truckRouteButton = buttonTruckRoute
            
            listOf<View>(starButton, truckRouteButton).forEach { it.setVisibilityFlag(shouldShowFavoriteButtons) }
            buttonContainer.setVisibilityFlag(!shouldShowFavoriteButtons)
            // The handler is attached whatever the flag is, so a hidden truck route button keeps
            // it and opens callback variant 13.
            truckRouteButton.setDebouncedClick { TruckStopDetailsCallback(activity, 13)() }
            
            with(layoutStatusButtons) {
                listOf<View>(buttonUpdateStatus, buttonMoreInfo).forEach { view ->
                    view.setVisibilityFlag(!shouldShowFavoriteButtons)
                }
                listOf<View>(buttonUpdateStatusAlt, buttonMoreInfoAlt).forEach { view ->
                    view.setVisibilityFlag(shouldShowFavoriteButtons)
                }
            }
        }
    }
}
