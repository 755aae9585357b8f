/*
 * Serializable set of the two conversation kinds.
 */
package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal enum class ConversationType {
    @SerialName("personal")
    PERSONAL,
    /**
     * GROUP is written and read as "sdkGroup", not "GROUP".
     */
    @SerialName("sdkGroup")
    GROUP
}
