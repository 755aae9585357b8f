/*
 * Logs the start of navigation with the route's stops and the toll setting. It also handles the
 * avoid-tolls checkbox, keeping a Compose state in step with the box and firing an analytics event
 * when the box is checked.
 */
package com.brarilia.brarilia.turnbyturnnavigation.fragment

import androidx.compose.runtime.MutableState
import com.brarilia.brarilia.route.model.RouteStopModel
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.ui.core.elements.events.a

class StartNavigationLogger {

    fun logStart(
        fragment: TurnByTurnPreviewFragment,
        stops: List<*>,
        avoidTolls: Boolean
    ) {
        // Each stop is logged by name if it is a RouteStopModel, else by its string form, joined
        // with commas; two named stops give "Home, Work".
        fragment.stopsLazy.value.debug(
            "Started Navigating Route",
            mutableMapOf(
                Pair("routeStops", stops.joinToString { (it as? RouteStopModel)?.name ?: "$it" }),
                Pair("avoidTolls", avoidTolls)
            )
        )
    }

    fun onAvoidTollsChanged(
        fn: a,
        value: MutableState<Boolean>,
        isChecked: Boolean
    ) {
        // Only a checked box logs an event; value always follows the box, so unchecking sets it
        // back to false here.
        if(isChecked) {
            fn.onAnalyticsEvent(
                PaymentAnalyticsEvent.CardMetadataExpectedExtraDigitsButUserEntered16ThenSwitchedFields
            )
        }
        value.value = isChecked

    }
}
