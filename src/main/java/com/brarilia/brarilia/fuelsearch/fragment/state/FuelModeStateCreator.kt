/*
 * Rebuilds the Fuel map mode from a parcel: it reads one int, discards it, and always returns the
 * single Fuel object.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class FuelModeStateCreator : Parcelable.Creator<MapModeState.Fuel> {
    override fun createFromParcel(parcel: Parcel): MapModeState.Fuel {
        parcel.readInt()
        return MapModeState.Fuel
    }

    override fun newArray(size: Int): Array<MapModeState.Fuel?> {
        return arrayOfNulls(size)
    }
}
