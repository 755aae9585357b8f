/*
 * Two buy-action states, serialized under their constant names, such as "OFFERED".
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.Serializable

@Serializable
internal enum class MessageActionBuyState {
    OFFERED,
    PAID
}
