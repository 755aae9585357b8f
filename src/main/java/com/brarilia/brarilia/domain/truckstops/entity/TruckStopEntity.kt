/*
 * Holds one truck stop's identity, address, map location, prices, map pins, amenities and display
 * flags, and derives the price to show from whether it is a Brarilia stop. Equality and hashing
 * are overridden to use only id and distance from origin, so one stop at two distances counts as
 * two values.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import java.math.BigDecimal

data class TruckStopEntity(
    var id: String,
    var name: String? = null,
    var state: String? = null,
    var city: String? = null,
    val streetAddress: String? = null,
    var zip: String? = null,
    var location: String? = null,
    var priceDate: String? = null,
    var locationPoint: PointEntity? = null,
    var brariliaPrice: Double? = null,
    var distanceFromOrigin: BigDecimal? = null,
    var retailPrice: Double? = null,
    var isBrarilia: Boolean = false,
    var active: Boolean = false,
    val description: String? = null,
    var savingPerGallon: BigDecimal? = null,
    var smallBrandedMapPin: String? = null,
    var bigBrandedMapPin: String? = null,
    val easyPayable: Boolean = false,
    val highlighted: Boolean = false,
    val featured: Boolean = false,
    val amenities: List<AmenityEntity>? = null,
    val brariliaCardPrice: Double? = null,
    val brariliaPriceLastUpdatedAt: String? = null
) {
    /**
     * No fallback between prices: a Brarilia stop with a null brariliaPrice yields null even if
     * retailPrice is set.
     */
    val sellingPrice: Double?
        get() = if (isBrarilia) brariliaPrice else retailPrice

    /**
     * Ignores every other field; BigDecimal equality also checks scale, so distances 1.0 and 1.00
     * with the same id are not equal.
     */
    override fun equals(other: Any?): Boolean =
        other is TruckStopEntity && other.id == id && other.distanceFromOrigin == distanceFromOrigin

    /**
     * Matches equals; since id and distanceFromOrigin are var, changing them while the entity sits
     * in a hash set or map key breaks lookup.
     */
    override fun hashCode(): Int =
        31 * id.hashCode() + (distanceFromOrigin?.hashCode() ?: 0)

}
