/*
 * Rebuilds the Parking map mode from a parcel: it reads one int, ignores its value, and always
 * returns the single Parking object.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class ParkingModeStateCreator : Parcelable.Creator<MapModeState.Parking> {
    override fun createFromParcel(parcel: Parcel): MapModeState.Parking {
        parcel.readInt()
        return MapModeState.Parking
    }

    override fun newArray(size: Int): Array<MapModeState.Parking?> {
        return arrayOfNulls(size)
    }
}
