/*
 * Logs the real2fa warning banner being shown, with the given source and message type always soft
 * block.
 */
package com.brarilia.brarilia.analytics

data class ViewRealTwoFaSoftPromptEvent(
    val source: String,
) : AnalyticsEvent2(
    1,
    null,
    "View real2fa warning banner",
    mapOf(
        "source" to source,
        "message type" to "soft block"
    )
) {
    override fun toString(): String = "ViewRealTwoFaSoftPrompt(source=$source)"
}
