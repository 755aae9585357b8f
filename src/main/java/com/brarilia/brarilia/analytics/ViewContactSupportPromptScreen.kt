/*
 * Fixed analytics event for the checkout hard-block contact support screen, where every instance
 * sends identical properties.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

class ViewContactSupportPromptScreen : AnalyticsEvent2(
    1,
    null,
    "View contact support prompt screen",
    mapOf(
        "source" to "checkout",
        "message type" to "hard block"
    )
) {
    val source = "checkout"
    val messageType: TwoFaBlockType = TwoFaBlockType.HARD_BLOCK

    /**
     * Source and messageType never vary, so any two instances compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ViewContactSupportPromptScreen) {
            return false
        }
        if (source != other.source) {
            return false
        }
        return messageType == other.messageType
    }

    /**
     * Combines both fields with a multiplier of 31, consistent with equals, so equal instances
     * hash alike.
     */
    override fun hashCode(): Int = messageType.hashCode() + source.hashCode() * 31

    override fun toString(): String =
        "ViewContactSupportPromptScreen(source=$source, messageType=$messageType)"
}
