/*
 * Domain model of one weigh station with its coordinates, subscription flag and latest status
 * update, plus helpers that read that update and wrap the coordinates as a point.
 */
package com.brarilia.brarilia.domain.weighstations.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import java.math.BigDecimal

data class WeighStationEntity(
    val id: String,
    val name: String,
    val latitude: Double,
    val longitude: Double,
    val subscribed: Boolean,
    val lastUpdate: WeighStationUpdateEntity,
    val address: String? = null,
    var distance: BigDecimal? = null
) {
    fun hasReceivedStatusUpdates(): Boolean {
        return lastUpdate.status != WeighStationStatus.NO_DATA
    }

    fun location(): PointEntity {
        return PointEntity(latitude, longitude)
    }
}
