/*
 * Fuel tank fill levels, each holding its percentage as an integer value.
 */
package com.brarilia.brarilia.domain.truckstops.entity

enum class FuelTankLevelEntity(val value: Int) {
    TWENTY_FIVE_PERCENT(25),
    FIFTY_PERCENT(50),
    SEVENTY_FIVE_PERCENT(75)
}
