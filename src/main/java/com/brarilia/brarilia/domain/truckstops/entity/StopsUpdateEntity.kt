/*
 * Pairs a list of updated truck stops with a list of deleted entries held as strings.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class StopsUpdateEntity(
    val updated: List<TruckStopEntity>,
    val deleted: List<String>
)
