/*
 * Restores a MyLocation from a parcel by reading the single JSON string that its writeToParcel
 * wrote and parsing it back into a LocationEntity with Gson.
 */
package com.brarilia.brarilia.location.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity

class MyLocationCreator() : Parcelable.Creator<LocationSearchResult.MyLocation> {
    override fun createFromParcel(parcel: Parcel): LocationSearchResult.MyLocation {
        // The string is read from the parcel's current position, so it must match the write order.
        val locString = parcel.readString()
        val loc = Gson().fromJson(locString, LocationEntity::class.java)
        return LocationSearchResult.MyLocation(loc)
    }

    override fun newArray(size: Int): Array<LocationSearchResult.MyLocation?> {
        return arrayOfNulls(size)
    }
}
