/*
 * Ties a truck stop to an optional offer price and difference; bestDeal is the only mutable field,
 * so it can change after creation.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import java.math.BigDecimal

data class FuelOfferEntity(
    val truckStop: TruckStopEntity,
    val offerPrice: BigDecimal? = null,
    val difference: BigDecimal? = null,
    var bestDeal: Boolean = false,
)
