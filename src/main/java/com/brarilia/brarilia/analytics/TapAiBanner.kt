/*
 * Records a tap on the voice AI entry, sending the source's name as the page and "grey" as the
 * button color.
 */
package com.brarilia.brarilia.analytics

data class TapAiBanner(
    val source: AnalyticsErrorEvent
) : AnalyticsEvent2(
    "", "Tap voice ai call entry",
    mapOf(
        "page" to source.name,
        "button_color" to "grey"
    )
)
