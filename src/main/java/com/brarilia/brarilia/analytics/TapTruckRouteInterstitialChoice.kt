/*
 * Records the choice made on the truck route interstitial; the sent choice value is the result of
 * a helper call on the choice.
 */
package com.brarilia.brarilia.analytics

data class TapTruckRouteInterstitialChoice(val choice: NavigationChoice) : AnalyticsEvent2(
    "",
    "Tap truck route interstitial choice",
    mapOf(
        "choice" to com.facebook.appevents.cloudbridge.c.D(choice, true)
    )
)
