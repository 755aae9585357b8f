/*
 * Restores a Place from a parcel by reading the JSON string that Place.writeToParcel wrote and
 * parsing it into a PlaceEntity with Gson. The read must mirror that write.
 */
package com.brarilia.brarilia.location.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity

class PlaceCreator() : Parcelable.Creator<LocationSearchResult.Place> {
    override fun createFromParcel(parcel: Parcel): LocationSearchResult.Place {
        val placeString = parcel.readString()
        val place: PlaceEntity = Gson().fromJson(placeString, PlaceEntity::class.java)
        return LocationSearchResult.Place(place)
    }

    override fun newArray(size: Int): Array<LocationSearchResult.Place?> {
        return arrayOfNulls(size)
    }
}
