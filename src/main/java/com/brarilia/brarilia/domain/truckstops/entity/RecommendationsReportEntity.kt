/*
 * Groups truck stops for recommendations: single pilot and popular stops, plus highlighted,
 * bought-at and remaining lists, all nullable.
 */
package com.brarilia.brarilia.domain.truckstops.entity

data class RecommendationsReportEntity(
    val pilot: TruckStopEntity? = null,
    val highlighted: List<TruckStopEntity>? = null,
    val boughtAt: List<TruckStopEntity>? = null,
    val popular: TruckStopEntity? = null,
    val remaining: List<TruckStopEntity>? = null
)
