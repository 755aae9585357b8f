/*
 * Rebuilds a WeighStationUiModel from a Parcel, reading fields in exactly the order writeToParcel
 * writes them. The status block is delegated to StatusUiModel.CREATOR, and the entity is parsed
 * back from JSON with Gson. lastUpdatedText is not restored, so it starts as null.
 */
package com.brarilia.brarilia.weighstations.model

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.brarilia.brarilia.domain.weighstations.entity.WeighStationEntity

class WeighStationUiModelCreator : Parcelable.Creator<WeighStationUiModel> {
    override fun createFromParcel(parcel: Parcel): WeighStationUiModel {
        // The !! assertions throw NullPointerException if the parcel holds null at a position
        // where the writer puts a non-null value.
        val name = parcel.readString()!!
        val address = parcel.readString()!!
        val location = parcel.readParcelable<LatLng>(
            WeighStationUiModel::class.java.classLoader
        )!!
        val subscribed = parcel.readInt() != 0
        // 0 means no status follows; any other int means three status ints come next.
        val statusModel = if (parcel.readInt() == 0) {
            null
        } else {
            WeighStationUiModel.StatusUiModel.CREATOR.createFromParcel(parcel)
        }
        val entity = Gson().fromJson(parcel.readString(), WeighStationEntity::class.java)

        return WeighStationUiModel(name, address, location, subscribed, statusModel, entity)
    }

    override fun newArray(i: Int): Array<WeighStationUiModel?> = arrayOfNulls(i)
}
