/*
 * Describes an orderable product with its card limits and a flag derived from the product type.
 */
package com.brarilia.brarilia.domain.fleet.entity

private const val PRODUCT_TYPE_FUEL_CARD = "brarilia_card"

data class FleetProductEntity(
    val id: Int,
    val maxNumCards: Int,
    val numCardsAvailableToOrder: Int,
    val productType: String,
    val productName: String = "",
) {
    /**
     * Exact, case-sensitive match against the constant; any other product type gives false.
     */
    val isFuelCard: Boolean get() = productType == PRODUCT_TYPE_FUEL_CARD
}
