package com.brarilia.brarilia.spendaccount.accountmanager

import com.brarilia.brarilia.deeplink.extension.navigate
import com.brarilia.brarilia.onboarding.state.AppLinkDestination
import com.brarilia.brarilia.splash.SplashActivity
import com.brarilia.brarilia.turnbyturnnavigation.model.RouteGeofence
import com.brarilia.brarilia.turnbyturnnavigation.viewmodel.RouteTriggerTracker

/**
 * Single-argument callback whose behaviour is chosen by [caseId];
 * [target] is the object the callback works on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val caseId: Int,
) : (Any?) -> Any? {

    /**
     * Builds the route-match callback (case 9). The list becomes target and is compared with
     * RouteGeofence.isMatch. The tracker argument is not kept.
     */
    constructor(list: List<*>, tracker: RouteTriggerTracker) : this(list, 9)

    /**
     * Each caseId expects its own target and p1 types, and the casts throw ClassCastException on a
     * mismatch. Cases that produce a value return it directly. All other cases fall through to
     * Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (caseId) {
            8 -> {
                val destination = p1 as AppLinkDestination?
                target as SplashActivity
                // p1 must be non-null. The !! throws NullPointerException on a null destination.
                target.navigate(destination!!, false)
            }

            9 -> {
                val route = p1 as RouteGeofence
                // Returns true if the route matches any geofence in the list. An empty list gives
                // false.
                return (target as List<RouteGeofence>).any { dest -> RouteTriggerTracker.isMatch(route, dest) }
            }
        }
        // Callbacks that only cause side effects return Unit.
        return Unit
    }
}
