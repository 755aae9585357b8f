/*
 * Pairs a truck stop's UI model with offer price text, a price difference and a best-deal flag.
 */
package com.brarilia.brarilia.truckstop.model

data class PriceEntryUIModel(
    val truckStop: TruckStopUIModel,
    val offerPrice: String,
    val difference: String,
    val bestDeal: Boolean
)
