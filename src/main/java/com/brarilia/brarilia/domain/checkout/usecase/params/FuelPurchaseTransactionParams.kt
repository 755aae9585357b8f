/*
 * Pairs a user authorization token with one set of fuel purchase inputs.
 */
package com.brarilia.brarilia.domain.checkout.usecase.params

data class FuelPurchaseTransactionParams(
    val userAuthorizationToken: String,
    val purchaseParams: FuelPurchaseParams
)
