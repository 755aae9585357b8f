/*
 * Converts decoded event DTOs into domain AnalyticsEvent objects. The event mapper calls the user
 * action mapper, which calls the value mapper, and mapValueData then picks an AnalyticsValueType
 * from the valueType string. Only the event-level mapper is visible outside this file. JvmName
 * fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("AnalyticsEventsDtoKt")

package zendesk.analyticskit.android.internal.model

import zendesk.analyticskit.android.model.AnalyticsEvent
import zendesk.analyticskit.android.model.AnalyticsValueType
import zendesk.analyticskit.android.model.UserAction
import zendesk.analyticskit.android.model.Value

/**
 * Fields are copied one to one, except acceptLanguage, which becomes the domain language field.
 */
internal fun AnalyticsEventDto.toDomain(): AnalyticsEvent {
    return AnalyticsEvent(
        buid = buid,
        suid = suid,
        uuid = uuid,
        version = version,
        channel = channel,
        timestamp = timestamp,
        language = acceptLanguage,
        userAction = userAction.toDomain()
    )
}

private fun UserActionDto.toDomain(): UserAction {
    return UserAction(
        category = category,
        action = action,
        label = label,
        value = value.toDomain()
    )
}

private fun ValueDto.toDomain(): Value {
    return Value(
        operatingSystemVersion = operatingSystemVersion,
        channelName = channelName,
        multiConvoEnabled = multiConvoEnabled,
        canUserCreateMoreConversations = canUserCreateMoreConversations,
        canUserSeeConversationList = canUserSeeConversationList,
        device = device,
        userType = userType,
        source = source,
        valueData = mapValueData()
    )
}

private fun ValueDto.mapValueData(): AnalyticsValueType {
    // Matching is exact and case-sensitive, and any unlisted valueType falls back to
    // DefaultValueType. Null optional fields become empty through orEmpty, so "Article" with a
    // null senderType yields ArticleValueType with an empty sender type.
    return when (valueType) {
        "Default" -> AnalyticsValueType.DefaultValueType
        "ShowMessaging" -> AnalyticsValueType.MessagingScreenValueType(exitAction.orEmpty())
        "Article" -> AnalyticsValueType.ArticleValueType(senderType.orEmpty())
        "CustomizationAPI" -> AnalyticsValueType.CustomizedAPIValueType(elementChanged.orEmpty())
        "ConversationExtension" -> AnalyticsValueType.ConversationExtensionValueType(launchType.orEmpty(), size.orEmpty())
        else -> AnalyticsValueType.DefaultValueType
    }
}
