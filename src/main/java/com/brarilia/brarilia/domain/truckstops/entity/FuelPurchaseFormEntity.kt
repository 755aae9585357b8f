/*
 * Describes a fuel purchase at one truck stop: a whole number of gallons plus nullable offer
 * price, retail price, saving per gallon and saved amount.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import java.math.BigDecimal

data class FuelPurchaseFormEntity(
    val truckStop: TruckStopEntity,
    val gallons: Int,
    val offerPrice: BigDecimal?,
    val retailPrice: BigDecimal?,
    val savingPerGallon: BigDecimal?,
    val savedOffAmount: BigDecimal?,
)
