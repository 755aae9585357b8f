/*
 * Models a truck stop as a serializable value that combines fixed listing data from the
 * constructor with mutable per-query fields set after creation. Prices are read from dynamicData's
 * main product and fall back to 0.0 when any link in that chain is null, so price results only
 * mean something once dynamicData is set. Price differences are worked out in BigDecimal after
 * each price is rounded to cents.
 */
package com.brarilia.brarilia.domain.truckstops.entity

import com.brarilia.brarilia.domain.amenities.entity.AmenityEntity
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.domain.parking.entity.ParkingStatusEntity
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.serialization.Serializable

@Serializable
data class TruckStopMinimalEntity(
    val id: String,
    val name: String = "",
    val state: String = "",
    val city: String = "",
    val smallBrandedPinUrl: String? = null,
    val highlighted: Boolean = false,
    var isFavorite: Boolean = false,
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val chain: String? = null,
    val streetAddress: String? = null,
    val instructions: String? = null,
    val description: String? = null,
    val amenities: List<AmenityEntity>? = null,
    val lastVisit: Long? = null,
    val locationText: String? = null,
    val zipcode: String? = null,
    val phoneNumber: String? = null
) {

    // Serialized, but left out of equals, hashCode, toString and copy
    var dynamicData: TruckStopDynamicDataEntity? = null
    /**
     * Like dynamicData, these are declared in the body, so two stops that differ only here still
     * compare equal.
     */
    var distanceFromOrigin: Double? = null
    var ordinal: Int? = null

    enum class PinType {
        FAVORITE,
        NEW,
        NORMAL
    }

    /**
     * Favorite wins over highlighted: with both flags true the result is FAVORITE.
     */
    val pinType: PinType get() {
        return if (isFavorite) PinType.FAVORITE
        else if (highlighted) PinType.NEW
        else PinType.NORMAL
    }

    /**
     * A blank URL, such as spaces only, counts as having no icon.
     */
    fun hasIcon(): Boolean {
        return !smallBrandedPinUrl.isNullOrBlank()
    }

    fun brariliaPrice(): Double {
        return dynamicData?.mainProduct()?.brariliaPrice ?: 0.0
    }

    fun locationPoint(): PointEntity {
        return PointEntity(latitude, longitude)
    }

    fun retailPrice(): Double {
        return dynamicData?.mainProduct()?.totalRetailPrice ?: 0.0
    }

    fun savingPerGallon(): BigDecimal {
        // Converting through toString gives the short decimal form before rounding, e.g. retail
        // 3.459 becomes 3.46 and brarilia 3.104 becomes 3.10, for a saving of 0.36.
        val retailPrice = BigDecimal(retailPrice().toString()).setScale(2, RoundingMode.HALF_UP)
        val brariliaPrice = BigDecimal(brariliaPrice().toString()).setScale(2, RoundingMode.HALF_UP)

        return retailPrice - brariliaPrice
    }

    fun personalPrice(): Double {
        return dynamicData?.mainProduct()?.defaultQuote()?.personalPrice ?: 0.0
    }

    /**
     * This is the brarilia price minus the personal price, both rounded to cents the same way. It
     * is 0.00 when dynamicData is null.
     */
    fun personalDiscount(): BigDecimal {
        val retailPrice = BigDecimal(brariliaPrice().toString()).setScale(2, RoundingMode.HALF_UP)
        val brariliaPrice = BigDecimal(personalPrice().toString()).setScale(2, RoundingMode.HALF_UP)

        return retailPrice - brariliaPrice
    }

    /**
     * Returns null rather than false when dynamicData or operationalStatus is missing, so callers
     * can tell an unknown status apart from a stop that has fuel.
     */
    fun isOutOfFuel(): Boolean? {
        return dynamicData?.operationalStatus?.isOutOfFuel
    }

    fun parkingStatus(): ParkingStatusEntity? {
        return dynamicData?.parkingStatus
    }
}
