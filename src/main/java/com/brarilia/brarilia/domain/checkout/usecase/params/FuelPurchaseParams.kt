/*
 * Holds the inputs of a fuel purchase; payment method, credits and promotion code default to null,
 * and only promotionCode can be reassigned after construction.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

import java.math.BigDecimal

data class FuelPurchaseParams(
    val truckStopId: String,
    val gallons: Int,
    val paymentMethodId: String? = null,
    val credits: BigDecimal? = null,
    var promotionCode: String? = null
)
