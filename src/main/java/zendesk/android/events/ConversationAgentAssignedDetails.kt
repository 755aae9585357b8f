/*
 * Immutable value holding one conversation ID; equality compares only that ID.
 */
package zendesk.android.events

import zendesk.core.android.internal.InternalZendeskApi

public data class ConversationAgentAssignedDetails @InternalZendeskApi constructor(
    val conversationId: String,
)
