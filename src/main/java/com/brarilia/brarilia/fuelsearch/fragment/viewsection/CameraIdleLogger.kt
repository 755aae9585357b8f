package com.brarilia.brarilia.fuelsearch.fragment.viewsection

import com.brarilia.brarilia.common.timeutils.TimeDurations
import kotlinx.coroutines.delay

class CameraIdleLogger(private val mapState: MapSectionController) {

    /**
     * Logs only if the map is still not loaded after TimeDurations.DELAY_MILLIS; otherwise does
     * nothing.
     */
    suspend fun log() {
        delay(TimeDurations.DELAY_MILLIS)
        // Report when the camera idle callback did not arrive in time
        if (!mapState.isMapLoaded) {
            mapState.logger.logCollectingEnvironmentData("CameraIdleEvent has not been called ")
        }
    }
}
