/*
 * Serializable snapshot of a truck stop's changing state: parking, operational and multi-product
 * status plus its product list, with helpers to test multi-product status and pick the main
 * product.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.MultiProductStatusEntity
import com.brarilia.brarilia.domain.truckstops.entity.product.ProductEntity
import kotlinx.serialization.Serializable

@Serializable
data class TruckStopDynamicDataEntity(
    val truckStopId: String,
    val name: String,
    val parkingStatus: ParkingStatusEntity?,
    val operationalStatus: OperationalStatusEntity?,
    val multiProductStatusEntity: MultiProductStatusEntity?,
    val truckStopProducts: List<ProductEntity>,
) {
    /**
     * Only ENABLED gives true; null or any other status gives false.
     */
    fun isMultiProductsEnabled() =
        multiProductStatusEntity == MultiProductStatusEntity.ENABLED

    /**
     * Returns the first product flagged main, so list order decides among several; null when none
     * is flagged or the list is empty.
     */
    fun mainProduct() = truckStopProducts.firstOrNull { it.main }
}
