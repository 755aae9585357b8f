package com.brarilia.brarilia.analytics

/**
 * Null points become "N/D", so both keys always carry a string.
 */
data class StartNavigatingRoute(
    val startPoint: String?,
    val endPoint: String?
) : AnalyticsEvent2(
    name = "Start navigating route",
    powerBiEventName = "qcshim",
    params = mapOf(
        "start point" to (startPoint ?: "N/D"),
        "end point" to (endPoint ?: "N/D")
    )
)
