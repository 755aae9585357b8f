/*
 * Expands the recommendations panel after a log-in that was a sign-up, as long as recommendations
 * are not disabled and the mini details are not showing.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.Observer

import com.brarilia.brarilia.fuelsearch.fragment.FindFuelFragment
import com.brarilia.brarilia.fuelsearch.viewmodel.state.RecommendationsAvailabilityState
import com.brarilia.brarilia.settings.event.SignInEvent

class RecommendationsSignInObserver(private val fragment: FindFuelFragment, private val section: ObserversViewSection) :
    Observer<Pair<SignInEvent, RecommendationsAvailabilityState?>> {
    override fun onChanged(loginEvent: Pair<SignInEvent, RecommendationsAvailabilityState?>) {
        // A null state passes the not-disabled check below.
        val (signInEvent, checkoutFeatureState) = loginEvent
        if (signInEvent is SignInEvent.LogInEvent) {
            if (signInEvent.signUp) {
                // The `== false` check also fails when the mini details section is null, so
                // expansion needs that section to exist and be hidden.
                if (checkoutFeatureState !is RecommendationsAvailabilityState.Disabled &&
                    fragment.truckStopMiniDetailsSection?.isShown == false
                ) {
                    fragment.recommendationsSection?.expand()
                }
            }
        }
    }
}
