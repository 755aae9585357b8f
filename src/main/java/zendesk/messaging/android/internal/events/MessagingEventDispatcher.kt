/*
 * Turns messaging activity into public ZendeskEvent objects and passes each one to the
 * dispatchEvent callback given at construction. Input arrives in two ways: ConversationKit events,
 * which the constructor subscribes to and filters, and direct calls to the handle methods, each of
 * which wraps its arguments in one event type. Most handlers default the id to a random UUID and
 * the timestamp to the current Unix time. Nothing is stored between calls.
 */
package zendesk.messaging.android.internal.events

import java.util.Date
import java.util.UUID
import zendesk.android.events.ConnectionStatus
import zendesk.android.events.ConversationAgentAssignedDetails
import zendesk.android.events.ConversationUnreadCountChange
import zendesk.android.events.ConversationWithAgentRequestedDetails
import zendesk.android.events.ProactiveMessageClickedDetails
import zendesk.android.events.ProactiveMessageDisplayedDetails
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskMessage
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.core.android.internal.toUnixTimeStamp
import zendesk.messaging.android.internal.di.MessagingScope
import zendesk.messaging.android.internal.validation.ValidationError

@MessagingScope
internal class MessagingEventDispatcher(
    private val dispatchEvent: (ZendeskEvent) -> Unit,
    conversationKit: ConversationKit
) {
    /**
     * Registering in init means ConversationKit events are forwarded from construction onward,
     * with no separate start call needed.
     */
    init {
        conversationKit.addEventListener(::onConversationKitEvent)
    }

    // Forwards selected ConversationKit events as public ZendeskEvents.
    private fun onConversationKitEvent(conversationKitEvent: ConversationKitEvent) {
        // Only three event types are translated; every other ConversationKitEvent falls to the
        // empty else branch and is dropped.
        when (conversationKitEvent) {
            is ConversationKitEvent.ConnectionStatusChanged -> {
                // The status is mapped by enum constant name, so the public ConnectionStatus must
                // have a constant with the same name as the internal one, or valueOf throws
                // IllegalArgumentException.
                dispatchEvent(
                    ZendeskEvent.ConnectionStatusChanged(
                        ConnectionStatus.valueOf(
                            conversationKitEvent.connectionStatus.name
                        )
                    )
                )
            }
            is ConversationKitEvent.SendMessageFailed -> {
                dispatchEvent(
                    ZendeskEvent.SendMessageFailed(
                        conversationKitEvent.cause
                    )
                )
            }
            is ConversationKitEvent.ConversationAddedSuccess -> {
                dispatchEvent(
                    ZendeskEvent.ConversationAdded(
                        conversationKitEvent.conversation.id
                    )
                )
            }

            else -> { }
        }
    }

    /**
     * Defaults are evaluated on each call, so a call that omits them gets its own random UUID id
     * and the current time as a Unix timestamp.
     */
    internal fun handleConversationStartedEvent(
        conversationId: String,
        timestamp: Long = Date().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatchEvent(
            ZendeskEvent.ConversationStarted(
                id,
                conversationId,
                timestamp
            )
        )
    }

    /**
     * Works like the started event, except the conversation id may be null and is passed through
     * as is.
     */
    internal fun handleConversationOpenedEvent(
        conversationId: String?,
        timestamp: Long = Date().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatchEvent(
            ZendeskEvent.ConversationOpened(
                id,
                conversationId,
                timestamp
            )
        )
    }

    /**
     * Here the defaulted id and timestamp come before the required arguments, so callers keeping
     * the defaults must name the rest, for example handleMessagesShownEvent(conversationId = c,
     * messages = list).
     */
    internal fun handleMessagesShownEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = Date().toUnixTimeStamp(),
        conversationId: String,
        messages: List<ZendeskMessage>
    ) {
        dispatchEvent(
            ZendeskEvent.MessagesShown(
                id,
                conversationId,
                timestamp,
                messages
            )
        )
    }

    /**
     * The conversation id is wrapped in a details object, and the event takes id then timestamp,
     * unlike the started and opened events, which put conversationId between them.
     */
    internal fun handleConversationAgentAssignedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = Date().toUnixTimeStamp(),
        conversationId: String
    ) {
        dispatchEvent(
            ZendeskEvent.ConversationAgentAssigned(
                id,
                timestamp,
                ConversationAgentAssignedDetails(conversationId)
            )
        )
    }

    internal fun handleConversationWithAgentRequestedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = Date().toUnixTimeStamp(),
        conversationId: String
    ) {
        dispatchEvent(
            ZendeskEvent.ConversationWithAgentRequested(
                id,
                timestamp,
                ConversationWithAgentRequestedDetails(conversationId)
            )
        )
    }

    /**
     * The change data and the current total are forwarded unchanged; nothing here computes or
     * checks the count.
     */
    internal fun handleUnreadMessageCountChanged(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = Date().toUnixTimeStamp(),
        data: ConversationUnreadCountChange,
        currentUnreadCount: Int
    ) {
        dispatchEvent(
            ZendeskEvent.UnreadMessageCountChanged(
                id,
                timestamp,
                data,
                currentUnreadCount
            )
        )
    }

    /**
     * Pairs the numeric proactive message id with its campaign id in a details object; the clicked
     * handler below follows the same pattern.
     */
    internal fun handleProactiveMessageDisplayedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = Date().toUnixTimeStamp(),
        proactiveMessageId: Int,
        campaignId: String
    ) {
        dispatchEvent(
            ZendeskEvent.ProactiveMessageDisplayed(
                id,
                timestamp,
                ProactiveMessageDisplayedDetails(
                    proactiveMessageId,
                    campaignId
                )
            )
        )
    }

    internal fun handleProactiveMessageClickedEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = Date().toUnixTimeStamp(),
        proactiveMessageId: Int,
        campaignId: String
    ) {
        dispatchEvent(
            ZendeskEvent.ProactiveMessageClicked(
                id,
                timestamp,
                ProactiveMessageClickedDetails(
                    proactiveMessageId,
                    campaignId
                )
            )
        )
    }

    /**
     * Unlike the other handlers, this one takes no id or timestamp and is not marked internal; the
     * error list is forwarded as given, even when it is empty.
     */
    fun handleFieldValidationFailedEvent(result: List<ValidationError>) {
        dispatchEvent(
            ZendeskEvent.FieldValidationFailed(
                result
            )
        )
    }
}
