/*
 * Wraps a TruckStopMinimalEntity with display strings for a truck stop. Distance, prices, ordinal
 * and map position are worked out from the entity on each call rather than stored. The model is
 * parcelled by writing its strings, then the isCheapest flag, then the entity as Gson JSON.
 */
package com.brarilia.brarilia.truckstop.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import com.facebook.appevents.codeless.i
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.brarilia.brarilia.common.utils.CurrencyFormatter
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.extensions.formatMiles
import com.brarilia.brarilia.extensions.formatWithCommas
import com.brarilia.brarilia.location.model.ModelParcelableCreator

import kotlinx.serialization.Serializable

@Serializable
data class TruckStopMinimalUiModel(
    val name: String,
    val address: String,
    val state: String,
    val description: String,
    val streetAddress: String,
    val chain: String,
    val instructions: String,
    val isCheapest: Boolean = false,
    val entity: TruckStopMinimalEntity,
) : Parcelable {

    fun compareSavings(oldTruckStop: TruckStopMinimalUiModel?) {
        oldTruckStop?.let {
            if (
                oldTruckStop.entity.id == entity.id &&
                oldTruckStop.name == name &&
                oldTruckStop.formatPersonalPrice() == formatPersonalPrice() &&
                oldTruckStop.formatRetailPrice() == formatRetailPrice()
            ) {
                CurrencyFormatter.formatDecimalAmount(oldTruckStop.entity.savingPerGallon()) ==
                    CurrencyFormatter.formatDecimalAmount(entity.savingPerGallon())
            }
        }
    }

    /**
     * Copies the entity's location point into a Google Maps LatLng, latitude then longitude.
     */
    fun toLatLng(): LatLng = with(entity.locationPoint()) {
        LatLng(latitude, longitude)
    }

    /**
     * Returns an empty string when the entity has no distance from origin; otherwise it returns
     * the miles text built with the context.
     */
    fun formatDistance(context: Context): String =
        entity.distanceFromOrigin?.let { it.formatMiles(context) }.orEmpty()

    fun formatDistanceText(): String = entity.distanceFromOrigin?.formatWithCommas().orEmpty()

    /**
     * Both price formatters pass the entity's derived price through formatPositiveOrDash.
     */
    fun formatPersonalPrice(): String = CurrencyFormatter.formatPositiveOrDash(entity.personalPrice())

    fun formatRetailPrice(): String = CurrencyFormatter.formatPositiveOrDash(entity.retailPrice())

    /**
     * Gives the ordinal as plain digits, so 3 becomes "3" and null becomes an empty string.
     */
    fun formatOrdinal(): String = entity.ordinal?.toString().orEmpty()

    override fun describeContents(): Int = 0

    /**
     * Parcel data is read in sequence, so the reader must match this order: seven strings,
     * isCheapest as 1 or 0, then the entity serialized by Gson.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(address)
        dest.writeString(state)
        dest.writeString(description)
        dest.writeString(streetAddress)
        dest.writeString(chain)
        dest.writeString(instructions)
        dest.writeInt(if (isCheapest) 1 else 0)
        dest.writeString(Gson().toJson(entity))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TruckStopMinimalUiModel> = ModelParcelableCreator(14)
    }
}
