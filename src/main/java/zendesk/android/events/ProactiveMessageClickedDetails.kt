/*
 * Pairs an integer proactive message ID with a string campaign ID; equality compares both.
 */
package zendesk.android.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ProactiveMessageClickedDetails @InternalZendeskApi constructor(
    val proactiveMessageId: Int,
    val campaignId: String
)
