/*
 * Pairs recent parking status updates with other info; either list may be null.
 */
package com.brarilia.brarilia.domain.parking.entity

data class ParkingOverviewEntity(
    val recentUpdates: List<ParkingStatusEntity>?,
    val otherInfo: List<ParkingMetaDataEntity>?,
)
