/*
 * Real2fa incorrect-code event that sends the source and the TwoFaBlockType value itself as
 * message type.
 */
package com.brarilia.brarilia.analytics

import com.brarilia.brarilia.twofaverification.state.TwoFaBlockType

internal data class RealTwoFaInvalidCode(
    val source: String,
    val messageType: TwoFaBlockType,
) : AnalyticsEvent2(
    "", "Real2fa incorrect code",
    mapOf(
        "source" to source,
        "message type" to messageType,
    ),
)
