/*
 * Logs a view of the real2fa code screen, with the given source and the blockType string of the
 * block type as message type; toString names both.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

data class ViewRealTwoFaScreenEvent(
    val source: String,
    val messageType: TwoFaBlockType,
) : AnalyticsEvent2(
    1,
    null,
    "View real2fa code screen",
    mapOf(
        "source" to source,
        "message type" to messageType.blockType
    )
) {
    override fun toString(): String = "ViewRealTwoFaScreen(source=$source, messageType=$messageType)"
}
