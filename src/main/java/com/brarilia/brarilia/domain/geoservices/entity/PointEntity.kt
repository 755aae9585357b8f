/*
 * A latitude/longitude pair that kotlinx.serialization can serialize and that can travel inside
 * Android Parcels. The private Parcel constructor must read the two doubles in the same order that
 * writeToParcel writes them.
 */
package com.brarilia.brarilia.domain.geoservices.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class PointEntity(
    val latitude: Double,
    val longitude: Double
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PointEntity> = object : Parcelable.Creator<PointEntity> {
            override fun createFromParcel(parcel: Parcel): PointEntity {
                return PointEntity(parcel)
            }

            override fun newArray(size: Int): Array<PointEntity?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Reads latitude first, then longitude, mirroring writeToParcel; reversing either order would
     * silently swap the coordinates.
     */
    private constructor(parcel: Parcel) : this(parcel.readDouble(), parcel.readDouble())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun toString(): String {
        // Gives "lat,lng" with no space, e.g. PointEntity(-15.8, -47.9) becomes "-15.8,-47.9".
        return "$latitude,$longitude"
    }
}
