/*
 * Pairs a place description with its coordinates and writes them into a Parcel so they can be
 * embedded inside FindLoadsParams. The description goes first and the point follows, written and
 * read by PointEntity itself.
 */
package com.brarilia.brarilia.domain.loadboard.repository

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity

data class LocationParams(
    val description: String,
    val coordinates: PointEntity
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<LocationParams> {
            // Reads the description first and then the point, mirroring writeToParcel; any change
            // to this order must be made on both sides.
            override fun createFromParcel(parcel: Parcel): LocationParams {
                return LocationParams(
                    description = parcel.readString()!!,
                    coordinates = PointEntity.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<LocationParams?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        coordinates.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0
}
