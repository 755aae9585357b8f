/*
 * Holds a typed list of map coordinates and writes it to an Android Parcel as the type string,
 * then a count, then each coordinate in list order. The leg, route and step models nest this same
 * block inline.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.location.model.ModelParcelableCreator
import com.google.android.gms.maps.model.LatLng

data class GeometryUiModel(
    val coordinates: ArrayList<LatLng>,
    val type: String
): Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<GeometryUiModel> =
            ModelParcelableCreator<GeometryUiModel>(15) as Parcelable.Creator<GeometryUiModel>
    }

    // Hashed and printed with the type ahead of the coordinates.
    override fun hashCode(): Int = type.hashCode() * 31 + coordinates.hashCode()

    override fun toString(): String = "GeometryUiModel(type=$type, coordinates=$coordinates)"

    override fun describeContents(): Int = 0

    /**
     * An empty list writes a count of 0 and no coordinate entries, so the block stays readable
     * without a special case.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeInt(coordinates.size)
        for (coordinate in coordinates) {
            dest.writeParcelable(coordinate as Parcelable?, flags)
        }
    }
}
