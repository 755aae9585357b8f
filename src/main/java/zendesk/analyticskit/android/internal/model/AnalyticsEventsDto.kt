/*
 * Serializable wrapper that carries a batch of events under the "events" key.
 */
package zendesk.analyticskit.android.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class AnalyticsEventsDto(
    @SerialName("events")
    val events: List<AnalyticsEventDto>,
)
