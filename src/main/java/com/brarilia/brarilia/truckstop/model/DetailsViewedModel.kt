/*
 * Holds the truck stop, main product and Braze-unit flag together.
 */
package com.brarilia.brarilia.truckstop.model

data class DetailsViewedModel(
    val truckStop: TruckStopMinimalUiModel,
    val mainProduct: ProductUiModel,
    val isBrazeUnitShown: Boolean,
)
