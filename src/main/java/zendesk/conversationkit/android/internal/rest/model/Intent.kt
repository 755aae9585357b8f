/*
 * Maps two intent constants to the exact wire strings that kotlinx serialization writes and reads,
 * instead of their Kotlin names.
 */
package zendesk.conversationkit.android.internal.rest.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class Intent {
    @SerialName("conversation:start") CONVERSATION_START,
    @SerialName("proactiveMessaging") PROACTIVE
}
