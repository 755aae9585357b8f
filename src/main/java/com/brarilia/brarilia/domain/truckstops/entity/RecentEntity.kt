/*
 * Pairs a truck stop id with a Long timestamp for a recent entry.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class RecentEntity(
    val truckStopId: String,
    val timestamp: Long
)
