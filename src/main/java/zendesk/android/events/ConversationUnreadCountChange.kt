package zendesk.android.events

import zendesk.core.android.internal.InternalZendeskApi

/**
 * Data class representing details about unread message count changes.
 */
public data class ConversationUnreadCountChange @InternalZendeskApi constructor(
    /**
     * The total number of unread messages across all conversations
     */
    val totalUnreadMessagesCount: Int,
    /**
     * The ID of the conversation with changes in unread message count
     */
    val conversationId: String,
    /**
     * The number of unread messages in the conversation with changes in unread message count
     */
    val unreadCountInConversation: Int
)
