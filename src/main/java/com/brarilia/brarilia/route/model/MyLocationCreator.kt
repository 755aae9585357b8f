/*
 * Rebuilds a RouteStopModel.MyLocation from a Parcel: two strings, then a LocationEntity stored as
 * a JSON string.
 */
package com.brarilia.brarilia.route.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.LocationEntity

class MyLocationCreator: Parcelable.Creator<RouteStopModel.MyLocation> {
    override fun createFromParcel(parcel: Parcel): RouteStopModel.MyLocation {
        // Parcel values come back in the order they were written, so this read order fixes the
        // layout; a null in either string slot throws through !!.
        return RouteStopModel.MyLocation(
            parcel.readString()!!,
            parcel.readString()!!,
            Gson().fromJson(parcel.readString(), LocationEntity::class.java)
        )
    }

    override fun newArray(size: Int): Array<RouteStopModel.MyLocation?> {
        return arrayOfNulls(size)
    }
}
