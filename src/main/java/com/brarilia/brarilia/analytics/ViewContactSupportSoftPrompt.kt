package com.brarilia.brarilia.analytics

/**
 * The message type is always "soft block". Only the source varies.
 */
data class ViewContactSupportSoftPrompt(
    val source: String,
) : AnalyticsEvent(
    name = "View contact support warning banner",
    eventProperties = mapOf(
        "source" to source,
        "message type" to "soft block",
    ),
)
