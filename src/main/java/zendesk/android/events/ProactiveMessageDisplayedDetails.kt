/*
 * Integer message ID plus string campaign ID; copy() and componentN() follow declared order.
 */
package zendesk.android.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ProactiveMessageDisplayedDetails @InternalZendeskApi constructor(
    val proactiveMessageId: Int,
    val campaignId: String
)
