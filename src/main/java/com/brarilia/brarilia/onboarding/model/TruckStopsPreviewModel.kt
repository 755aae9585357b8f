/*
 * Carries one truck-stop preview and writes it into a parcel field by field, with a companion
 * CREATOR for reading it back. Strings go in directly, the boolean as 1 or 0, and each nullable
 * float as a presence int followed by the value only when present.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class TruckStopsPreviewModel(
    val id: String?,
    val name: String?,
    val latitude: Float?,
    val longitude: Float?,
    val chain: String?,
    val featuredPrice: Boolean,
    val totalRetailPrice: Float?,
    val discount: String?,
    val driverPrice: Float?,
    val locationText: String?,
    val smallBrandedPinUrl: String?,
) : Parcelable {

    /**
     * Zero declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Fields go out in constructor order; the reading side must take them in exactly this order,
     * or every later field is misread.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        // Nullable floats are written as a presence flag followed by the value
        if (latitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(latitude)
        }
        if (longitude == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(longitude)
        }
        dest.writeString(chain)
        dest.writeInt(if (featuredPrice) 1 else 0)
        if (totalRetailPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(totalRetailPrice)
        }
        dest.writeString(discount)
        if (driverPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(driverPrice)
        }
        dest.writeString(locationText)
        dest.writeString(smallBrandedPinUrl)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TruckStopsPreviewModel> =
            ModelParcelableCreator<TruckStopsPreviewModel>(4) as Parcelable.Creator<TruckStopsPreviewModel>
    }
}
