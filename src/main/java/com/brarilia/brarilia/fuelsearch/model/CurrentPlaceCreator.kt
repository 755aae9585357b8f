/*
 * Rebuilds a CurrentPlaceUiModel from a parcel, reading the fields in the order writeToParcel
 * wrote them.
 */
package com.brarilia.brarilia.fuelsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.PointEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel.CurrentPlaceUiModel

class CurrentPlaceCreator : Parcelable.Creator<CurrentPlaceUiModel> {
    override fun createFromParcel(parcel: Parcel): CurrentPlaceUiModel {
        // Reads titleRes first, then the Gson JSON of the point; changing the order on either side
        // breaks the other.
        return CurrentPlaceUiModel(
            parcel.readInt(),
            Gson().fromJson(parcel.readString(), PointEntity::class.java),
        )
    }

    override fun newArray(size: Int): Array<CurrentPlaceUiModel?> {
        return arrayOfNulls(size)
    }
}
