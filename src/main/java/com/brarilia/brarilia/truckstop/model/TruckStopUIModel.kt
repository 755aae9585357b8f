/*
 * Holds display-ready text for one truck stop next to the TruckStopEntity it was built from, and
 * lets the whole model travel through an Android Parcel. Ids and flags are read live from the
 * entity, while savings and last-updated text are computed on demand from the entity's raw prices
 * and timestamp. Parcel writing and reading must follow the same field order, with the entity
 * first through TruckStopEntityParceler. Equality and hashing use a chosen subset of the fields.
 */
package com.brarilia.brarilia.truckstop.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.common.utils.CurrencyUtils
import com.brarilia.brarilia.common.utils.DateUtils
import com.brarilia.brarilia.common.utils.TimeUtils
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.truckstop.model.parceler.TruckStopEntityParceler
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Date

data class TruckStopUIModel(
    val entity: TruckStopEntity,
    val name: String = "",
    val brariliaPrice: String = "",
    val retailPrice: String = "",
    val pricePerGallon: String = "",
    val rawDistance: String = "",
    val distance: String = "",
    val address: String = "",
    val fullStateInfo: String = "",
    val state: String = "",
    val streetAddress: String = "",
    val featured: Boolean = false,
    val description: String = "",
    val location: LatLng? = null,
    var savingPerGallon: String? = null,
    val savingsInCents: String? = null,
    val smallMarkerIconUrl: String = "",
    val brariliaCardPrice: String = ""
) : Parcelable {

    /**
     * Overrides the data-class equality and compares only id, name, both Brarilia prices, retail
     * price, address, distance, the entity's location point and the icon URL. Models that differ
     * only in other fields, such as featured, description, location or the savings strings, count
     * as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TruckStopUIModel) {
            return other.id == id
                    && other.name == name
                    && other.brariliaPrice == brariliaPrice
                    && other.brariliaCardPrice == brariliaCardPrice
                    && other.retailPrice == retailPrice
                    && other.address == address
                    && other.distance == distance
                    && other.entity.locationPoint == entity.locationPoint
                    && other.smallMarkerIconUrl == smallMarkerIconUrl
        }
        return false
    }

    /**
     * Hashes the same nine values that equals compares, so equal models always give equal hashes;
     * keep the two lists in step when changing either.
     */
    override fun hashCode(): Int = listOf(
        id, name, brariliaPrice, brariliaCardPrice, retailPrice,
        address, distance, entity.locationPoint, smallMarkerIconUrl
    ).hashCode()

    val id: String
        get() = entity.id

    val isBrarilia: Boolean
        get() = entity.isBrarilia

    val isEasyPayable: Boolean
        get() = entity.easyPayable

    val isNew: Boolean
        get() = entity.highlighted

    fun shouldUseDefaultIcon() = smallMarkerIconUrl.isBlank()

    /**
     * Reads values in exactly the order writeToParcel writes them. The !! calls rely on those
     * strings having been written from non-null properties. Only the two savings strings may come
     * back null.
     */
    private constructor(parcel: Parcel) : this(
        TruckStopEntityParceler.create(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        if (parcel.readInt() != 0) LatLng.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(TruckStopEntityParceler) { entity.write(parcel, flags) }
        parcel.writeString(name)
        parcel.writeString(brariliaPrice)
        parcel.writeString(retailPrice)
        parcel.writeString(pricePerGallon)
        parcel.writeString(rawDistance)
        parcel.writeString(distance)
        parcel.writeString(address)
        parcel.writeString(fullStateInfo)
        parcel.writeString(state)
        parcel.writeString(streetAddress)
        // The boolean is stored as an int, and the constructor decodes it with readInt() != 0.
        parcel.writeInt(if (featured) 1 else 0)
        parcel.writeString(description)
        // Presence flag, then the location itself when present
        if (location != null) {
            parcel.writeInt(1)
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(savingPerGallon)
        parcel.writeString(savingsInCents)
        parcel.writeString(smallMarkerIconUrl)
        parcel.writeString(brariliaCardPrice)
    }

    /**
     * Rounds the entity's retail and Brarilia prices to two decimals with HALF_EVEN and treats a
     * missing price as zero. For example, 3.999 and 3.5 become 4.00 and 3.50, giving a 0.50
     * difference, which CurrencyUtils.toCentsOr formats. It falls back to an empty string.
     */
    fun getBrariliaPriceSaving(): String {
        val retailPrice: BigDecimal = entity.retailPrice?.let {
            BigDecimal("$it").setScale(2, RoundingMode.HALF_EVEN)
        } ?: BigDecimal.ZERO
        val brariliaPrice: BigDecimal = entity.brariliaPrice?.let {
            BigDecimal("$it").setScale(2, RoundingMode.HALF_EVEN)
        } ?: BigDecimal.ZERO
        val priceSaving = retailPrice.subtract(brariliaPrice)
        return CurrencyUtils.toCentsOr(priceSaving, defaultValue = "").orEmpty()
    }

    /**
     * Works the same way as getBrariliaPriceSaving, but subtracts the card price instead of the
     * Brarilia price. A missing card price makes the saving equal to the full retail price.
     */
    fun getBrariliaCardPriceSaving(): String {
        val retailPrice: BigDecimal = entity.retailPrice?.let {
            BigDecimal("$it").setScale(2, RoundingMode.HALF_EVEN)
        } ?: BigDecimal.ZERO
        val brariliaPrice: BigDecimal = entity.brariliaCardPrice?.let {
            BigDecimal("$it").setScale(2, RoundingMode.HALF_EVEN)
        } ?: BigDecimal.ZERO
        val priceSaving = retailPrice.subtract(brariliaPrice)
        return CurrencyUtils.toCentsOr(priceSaving, defaultValue = "").orEmpty()
    }

    /**
     * Returns an empty string when the timestamp is null, blank, or not parsable with the ISO
     * pattern. Otherwise it describes the gap between that time and the current time.
     */
    fun getLastUpdated(context: Context): String {
        return if (entity.brariliaPriceLastUpdatedAt.isNullOrBlank()) {
            ""
        } else {
            val date =
                DateUtils.toDate(entity.brariliaPriceLastUpdatedAt.orEmpty(), DateUtils.getISOPattern())
            date?.let { TimeUtils.getHumanReadableDifference(context, it, Date()) }.orEmpty()
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Android looks up a field named CREATOR to rebuild Parcelables, so the companion carries that
     * name. newArray only allocates null slots.
     */
    companion object CREATOR : Parcelable.Creator<TruckStopUIModel> {
        override fun createFromParcel(parcel: Parcel): TruckStopUIModel = TruckStopUIModel(parcel)
        override fun newArray(size: Int): Array<TruckStopUIModel?> = arrayOfNulls(size)
    }

}
