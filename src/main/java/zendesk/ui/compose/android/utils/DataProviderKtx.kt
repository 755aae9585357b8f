/*
 * Builds fixed sample conversation entries. An extension on DataProvider creates one
 * ConversationEntry.ConversationItem from defaulted arguments, and testConversationsData repeats
 * that call to fill an immutable list.
 */
package zendesk.ui.compose.android.utils

import java.time.LocalDateTime
import kotlinx.collections.immutable.toImmutableList
import zendesk.core.ui.android.internal.model.ConversationEntry
import zendesk.ui.compose.android.R

internal const val TimesRepeat = 5

/**
 * Every argument has a default, so callers override only the fields they need. The parameter
 * conversationParticipantsTextColor feeds participantsTextColor.
 */
internal fun DataProvider.createFakeConversationEntryItem(
    id: String = "79b49c4d-29a7-4137-9c03-33e0fad3bae3",
    latestMessage: String = "Sample text",
    formattedDateTimestampString: String = "Nov 21",
    dateTimeStamp: LocalDateTime = getDateMsgBusinessUserNov(),
    participantName: String = "Name Surname",
    avatarUrl: String = "www.defaultUrl.com",
    unreadMessages: Int = 0,
    unreadMessagesColor: Int = 1111111,
    dateTimestampTextColor: Int = 1111111,
    lastMessageTextColor: Int = 1111111,
    conversationParticipantsTextColor: Int = 1111111,
) = ConversationEntry.ConversationItem(
    id = id,
    latestMessage = latestMessage,
    dateTimeStamp = dateTimeStamp,
    formattedDateTimestampString = formattedDateTimestampString,
    participantName = participantName,
    avatarUrl = avatarUrl,
    unreadMessages = unreadMessages,
    unreadMessagesColor = unreadMessagesColor,
    dateTimestampTextColor = dateTimestampTextColor,
    lastMessageTextColor = lastMessageTextColor,
    participantsTextColor = conversationParticipantsTextColor,
)

/**
 * Yields TimesRepeat items, so 5, that are equal in every field, including the same id. Each
 * passes unreadMessagesColor a color resource id instead of the default raw number.
 */
internal fun testConversationsData() = buildList {
    repeat(times = TimesRepeat) {
        add(
            DataProvider.createFakeConversationEntryItem(
                unreadMessagesColor = R.color.zma_color_on_primary,
            ),
        )
    }
}.toImmutableList()
