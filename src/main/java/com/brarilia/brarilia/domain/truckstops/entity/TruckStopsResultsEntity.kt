/*
 * Pairs a list of truck stop results with a second list, which defaults to empty.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class TruckStopsResultsEntity(
    val result: List<TruckStopEntity>,
    val fromLocation: List<TruckStopEntity> = emptyList()
)
