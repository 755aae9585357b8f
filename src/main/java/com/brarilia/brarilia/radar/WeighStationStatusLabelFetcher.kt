/*
 * Turns a station's latest status into a display label for the visit notification.
 */
package com.brarilia.brarilia.radar

import android.content.Context
import com.brarilia.brarilia.R
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationStatus

class WeighStationStatusLabelFetcher(
    private val dependencies: RadarDependencies,
    private val stationId: String,
    private val context: Context
) {
    /**
     * Returns null when the lookup fails, has no data, or reports a status other than closed,
     * actively monitored or open. The caller then uses the no-status message.
     */
    suspend fun fetchLabel(): String? {
        val statusUpdate = dependencies.lastStatusUpdateUseCase.getResult(stationId)
            .dataOrNull
            ?.status
        return when (statusUpdate) {
            WeighStationStatus.CLOSED -> context.getString(R.string.title_closed)
            WeighStationStatus.ACTIVELY_MONITORED -> context.getString(R.string.title_actively_monitored)
            WeighStationStatus.OPEN -> context.getString(R.string.title_open)
            else -> null
        }
    }
}
