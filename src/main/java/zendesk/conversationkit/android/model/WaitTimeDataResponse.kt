package zendesk.conversationkit.android.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Wraps the [WaitTimeData] that is serialized under the "data" key.
 */
@Serializable
internal data class WaitTimeDataResponse(
    @SerialName("data")
    val waitTimeData: WaitTimeData
)
