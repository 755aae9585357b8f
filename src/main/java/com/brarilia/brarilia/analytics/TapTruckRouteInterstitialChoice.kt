package com.brarilia.brarilia.analytics

/**
 * One "choice" param; the event name stays fixed whatever the choice.
 */
data class TapTruckRouteInterstitialChoice(val choice: NavigationChoice) : AnalyticsEvent2(
    name = "Tap truck route interstitial choice",
    powerBiEventName = "",
    params = mapOf(
        "choice" to com.facebook.appevents.cloudbridge.c.D(choice, true)
    )
)
