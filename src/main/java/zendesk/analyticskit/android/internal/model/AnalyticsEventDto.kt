/*
 * Serializable record of one analytics event, with each property bound to a fixed wire key; no
 * property has a default, so a payload missing any key fails to decode.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AnalyticsEventDto(
    @SerialName("buid")
    val buid: String,
    @SerialName("suid")
    val suid: String,
    @SerialName("uuid")
    val uuid: String,
    @SerialName("version")
    val version: String,
    @SerialName("channel")
    val channel: String,
    @SerialName("timestamp")
    val timestamp: String,
    @SerialName("accept_language")
    val acceptLanguage: String,
    @SerialName("userAction")
    val userAction: UserActionDto
)
