/*
 * Route flavor choice event that sends the flavor and the stop count.
 */
package com.brarilia.brarilia.analytics

data class ChooseRouteFlavor(
    val flavor: String,
    val numStops: Int,
) : AnalyticsEvent2(
    "", "Choose route flavor",
    mapOf(
        "flavor" to flavor,
        "numStops" to numStops,
    ),
)
