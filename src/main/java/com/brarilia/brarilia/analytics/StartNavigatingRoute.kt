/*
 * Records the start of route navigation; a null start or end point is sent as "N/D", so neither
 * param value is null.
 */
package com.brarilia.brarilia.analytics

data class StartNavigatingRoute(
    val startPoint: String?,
    val endPoint: String?
) : AnalyticsEvent2(
    "qcshim",
    "Start navigating route",
    mapOf(
        "start point" to (startPoint ?: "N/D"),
        "end point" to (endPoint ?: "N/D")
    )
)
