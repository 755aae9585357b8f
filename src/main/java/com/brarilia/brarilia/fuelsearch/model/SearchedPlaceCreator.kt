/*
 * Rebuilds a SearchedPlaceUiModel from a parcel in the order writeToParcel used: place JSON, name,
 * saved flag.
 */
package com.brarilia.brarilia.fuelsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.geoservices.entity.PlaceEntity
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel.SearchedPlaceUiModel

class SearchedPlaceCreator : Parcelable.Creator<SearchedPlaceUiModel> {
    override fun createFromParcel(parcel: Parcel): SearchedPlaceUiModel {
        // The name read is non-null because writeToParcel always writes a non-null String; any
        // nonzero int counts as saved.
        return SearchedPlaceUiModel(
            Gson().fromJson(parcel.readString(), PlaceEntity::class.java),
            parcel.readString()!!,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<SearchedPlaceUiModel?> {
        return arrayOfNulls(size)
    }
}
