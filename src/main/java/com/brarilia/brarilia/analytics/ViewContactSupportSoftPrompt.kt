/*
 * Warning banner view event whose message type is always the fixed text "soft block".
 */
package com.brarilia.brarilia.analytics

data class ViewContactSupportSoftPrompt(
    val source: String,
) : AnalyticsEvent2(
    "", "View contact support warning banner",
    mapOf(
        "source" to source,
        "message type" to "soft block",
    ),
)
