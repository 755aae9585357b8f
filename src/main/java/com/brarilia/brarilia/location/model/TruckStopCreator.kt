/*
 * Restores a TruckStop by letting the truck stop model's own CREATOR read the parcel. This mirrors
 * TruckStop.writeToParcel, which delegates the write to that model, and nothing else is read.
 */
package com.brarilia.brarilia.location.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class TruckStopCreator() : Parcelable.Creator<LocationSearchResult.TruckStop> {
    override fun createFromParcel(parcel: Parcel): LocationSearchResult.TruckStop {
        val txstp = TruckStopMinimalUiModel.CREATOR.createFromParcel(parcel)
        return LocationSearchResult.TruckStop(txstp)
    }

    override fun newArray(size: Int): Array<LocationSearchResult.TruckStop?> {
        return arrayOfNulls(size)
    }
}
