/*
 * Logs a view of the real2fa prompt screen, recording the caller's source and the block type's
 * blockType string as message type; toString lists both fields.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

data class ViewRealTwoFaPromptScreenEvent(
    val source: String,
    val messageType: TwoFaBlockType,
) : AnalyticsEvent2(
    1,
    null,
    "View real2fa prompt screen",
    mapOf(
        "source" to source,
        "message type" to messageType.blockType
    )
) {
    override fun toString(): String = "ViewRealTwoFaPromptScreen(source=$source, messageType=$messageType)"
}
