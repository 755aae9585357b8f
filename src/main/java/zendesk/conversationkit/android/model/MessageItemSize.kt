/*
 * Two size values, serialized under the constant names "COMPACT" and "LARGE".
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class MessageItemSize {
    COMPACT, LARGE
}
