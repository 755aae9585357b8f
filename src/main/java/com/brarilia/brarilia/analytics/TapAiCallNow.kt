/*
 * Records a tap on the voice AI call-now button, with the given page and "green" as the button
 * color.
 */
package com.brarilia.brarilia.analytics

data class TapAiCallNow(
    val source: String
) : AnalyticsEvent2(
    "", "Tap voice ai call now",
    mapOf(
        "page" to source,
        "button_color" to "green"
    )
)
