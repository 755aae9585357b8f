package com.brarilia.brarilia.analytics

data class TapRouteListGetFuelCode(
    val flavor: String,
    val numOnList: String?,
) : AnalyticsEvent(
    name = "Tap route list get fuel code",
    eventProperties = buildMap {
        put("route flavor", flavor)
        /**
         * A null list number is still added, as a key with a null value.
         */
        put("route list number", numOnList)
    },
)
