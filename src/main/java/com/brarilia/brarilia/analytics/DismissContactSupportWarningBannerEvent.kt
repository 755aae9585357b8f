/*
 * Records dismissal of the contact support warning banner as a level-1, uncategorized event whose
 * message type is fixed to soft block.
 */
package com.brarilia.brarilia.analytics

data class DismissContactSupportWarningBannerEvent(
    val source: String,
) : AnalyticsEvent2(
    1,
    null,
    "Dismiss contact support warning banner",
    mapOf(
        "source" to source,
        "message type" to "soft block"
    )
) {
    /**
     * Replaces the data class's generated toString, dropping the Event suffix from the name.
     */
    override fun toString(): String = "DismissContactSupportWarningBanner(source=$source)"
}
