/*
 * Rebuilds a TruckStopModel by letting TruckStopMinimalUiModel.CREATOR read the parcel directly,
 * mirroring how TruckStopModel writes only the truck stop.
 */
package com.brarilia.brarilia.fuelsearch.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.fuelsearch.model.PlaceUiModel.TruckStopModel
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopModelCreator : Parcelable.Creator<TruckStopModel> {
    override fun createFromParcel(parcel: Parcel): TruckStopModel {
        return TruckStopModel(TruckStopMinimalUiModel.CREATOR.createFromParcel(parcel))
    }

    /**
     * Array slots start as null for the caller to fill.
     */
    override fun newArray(size: Int): Array<TruckStopModel?> {
        return arrayOfNulls(size)
    }
}
