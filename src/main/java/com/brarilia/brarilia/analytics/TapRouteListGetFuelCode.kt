/*
 * Route list fuel code tap event in which numOnList stays in the map even when it is null.
 */
package com.brarilia.brarilia.analytics

data class TapRouteListGetFuelCode(
    val flavor: String,
    val numOnList: String?,
) : AnalyticsEvent2(
    "", "Tap route list get fuel code",
    buildMap {
        put("route flavor", flavor)
        put("route list number", numOnList)
    },
)
