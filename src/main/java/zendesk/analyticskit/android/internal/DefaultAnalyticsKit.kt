/*
 * Implements AnalyticsKit by passing session-id lookups and event processing to an
 * AnalyticsRepository, after asking it to process all stored events once on construction.
 */
package zendesk.analyticskit.android.internal

import zendesk.analyticskit.android.AnalyticsKit
import zendesk.analyticskit.android.internal.data.AnalyticsRepository
import zendesk.analyticskit.android.model.AnalyticsEvent

internal class DefaultAnalyticsKit(
    private val analyticsRepository: AnalyticsRepository
) : AnalyticsKit {

    init {
        // Called on every construction, so each new instance starts a processing pass.
        analyticsRepository.processAllAnalyticsEvents()
    }

    override fun getCurrentSessionId(): String {
        return analyticsRepository.getCurrentSessionId()
    }

    override suspend fun process(analyticsEvent: AnalyticsEvent) {
        analyticsRepository.process(analyticsEvent)
    }
}
