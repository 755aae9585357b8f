/*
 * Rebuilds a RouteStopModel.Place from a Parcel: a PlaceEntity stored as a JSON string, then two
 * strings.
 */
package com.brarilia.brarilia.route.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity

class PlaceCreator: Parcelable.Creator<RouteStopModel.Place> {
    override fun createFromParcel(parcel: Parcel): RouteStopModel.Place {
        // Here the JSON entity comes first, unlike in MyLocation, so the writing side must put it
        // first too; a null in either string slot throws through !!.
        return RouteStopModel.Place(
            Gson().fromJson(parcel.readString(), PlaceEntity::class.java),
            parcel.readString()!!,
            parcel.readString()!!
        )
    }

    override fun newArray(size: Int): Array<RouteStopModel.Place?> {
        return arrayOfNulls(size)
    }
}
