/*
 * One titled item of extra parking information, given as type and value strings.
 */
package com.brarilia.brarilia.domain.parking.entity

data class ParkingMetaDataEntity(
    val title: String,
    val type: String,
    val value: String,
)
