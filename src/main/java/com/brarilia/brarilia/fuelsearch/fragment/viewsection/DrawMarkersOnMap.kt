/*
 * Puts a marker for each truck stop on the map, clusters once, then launches logging of the shown
 * prices in the host's lifecycle scope. Exceptions are logged, not thrown.
 */
package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import androidx.lifecycle.lifecycleScope
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import kotlinx.coroutines.launch

internal class DrawMarkersOnMap(
    private val presenter: MapSectionController,
    private val entities: List<TruckStopMinimalEntity>,
) {
    suspend fun draw() {
        try {
            entities.forEach { entity -> presenter.addTruckStopMarker(entity, null) }
            presenter.clusterManager?.cluster()
            val host = presenter.fragment
            // The launched job runs on its own, so its failures escape this try block.
            host.registerJob(
                "logMapPricesSeen",
                host.lifecycleScope.launch { presenter.logMapPricesSeen(entities, host) }
            )
        } catch (tossed: Exception) {
            presenter.logger.logCollectingEnvironmentData(
                "Something went wrong when drawing markers on map - $tossed"
            )
        }
    }
}
