/*
 * Turns each reply of a quick-reply entry into a QuickReplyOption with the same id and text, in
 * reply order, then passes the list to k.o.
 */
package zendesk.messaging.android.internal.conversationscreen.compose

import io.embrace.android.embracesdk.internal.injection.k

import kotlinx.collections.immutable.b

import zendesk.messaging.android.internal.model.MessageLogEntry
import zendesk.ui.compose.android.conversation.quickreply.QuickReplyOption

internal fun MessageLogEntry.QuickReply.toQuickReplyOptionList(): b = k.o(replies.map { reply ->
    QuickReplyOption(id = reply.id, text = reply.text)
})
