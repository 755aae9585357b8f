/*
 * Both fields are nullable, so either value may be absent.
 */
package com.brarilia.brarilia.domain.session.entity

data class TruckFuelParamsEntity (
    val tankSize: Int?,
    val truckMpg: Float?
)
