/*
 * Holds a vehicle's fuel economy and tank size, both optional and null by default.
 */
package com.brarilia.brarilia.domain.account.entity

data class VehicleEntity (
    val mpg: Float? = null,
    val tankGallons: Int? = null
)
