/*
 * Models a recommended point on a route with an id, category and encoded polyline, writing those
 * and the coordinates to a Parcel.
 */
package com.brarilia.brarilia.turnbyturnnavigation.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopMinimalEntity
import com.brarilia.brarilia.location.model.ModelParcelableCreator

data class RouteRecommendationUiModel(
    val id: String?,
    val category: String?,
    val coordinates: LatLng,
    var encodedPolyline: String?
) : Parcelable {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RouteRecommendationUiModel> =
            ModelParcelableCreator<RouteRecommendationUiModel>(17) as Parcelable.Creator<RouteRecommendationUiModel>
    }

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString,
     * and writeToParcel does not write it.
     */
    var truckStop: TruckStopMinimalEntity? = null

    override fun describeContents(): Int = 0

    /**
     * Null id, category or polyline values are passed straight to writeString.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(category)
        dest.writeParcelable(coordinates, flags)
        dest.writeString(encodedPolyline)
    }
}
