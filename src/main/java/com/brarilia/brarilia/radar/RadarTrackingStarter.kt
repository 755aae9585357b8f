package com.brarilia.brarilia.radar

/** The body that the notification settings launch on the tracker's scope once a setting is saved. */
class RadarTrackingStarter(private val manager: RadarClientA, private val restart: Boolean) {

    suspend fun run() = manager.startTracking(restart)
}
