/*
 * Handles sign-in screen events: every event first clears truck stop details attempts and reloads
 * truck stop restrictions, then log-in restores the prior selection, log-out resets the first-time
 * promo and reloads content, and closing the screen notifies the observers section.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.settings.event.SignInEvent
import com.brarilia.brarilia.truckstop.action.ShowTruckStopDetailsAction

class SignInObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<SignInEvent> {
    override fun onChanged(loginEvent: SignInEvent) {
        fragment.viewModel.clearTruckStopDetailsAttempts()
        fragment.viewModel.loadTruckStopsRestriction()
        when (loginEvent) {
            is SignInEvent.LogInEvent -> {
                val marker = fragment.mapViewSection?.truckStopMarkerSelected
                // Prefers the truck stop list's selection, falling back to the recommendations
                // selection.
                val truckStop = fragment.truckStopListSection?.truckStopSelected
                    ?: fragment.recommendationsSection?.truckStopSelected
                // A selected map marker wins over a list or recommendation selection; details open
                // only if the fragment still has a context.
                if (marker != null) {
                    fragment.mapViewSection?.showSelectedTruckStopFromMarker(marker)
                } else if (truckStop != null) {
                    fragment.context?.apply {
                        ShowTruckStopDetailsAction.perform(this, truckStop)
                    }
                }
                fragment.mapViewSection?.run {
                    performInitialLocation()
                }
            }
            is SignInEvent.LogOutEvent -> {
                fragment.popupsViewSection?.resetFirstTimePromo()
                fragment.viewModel.loadContent()
            }
            SignInEvent.ClosedScreen -> section.onOptionsDismissed()
        }
    }
}
