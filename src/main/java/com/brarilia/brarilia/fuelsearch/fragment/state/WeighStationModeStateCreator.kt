/*
 * Rebuilds the WeighStation map mode from a parcel: it reads one int, discards it, and always
 * returns the single WeighStation object.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class WeighStationModeStateCreator : Parcelable.Creator<MapModeState.WeighStation> {
    override fun createFromParcel(parcel: Parcel): MapModeState.WeighStation {
        parcel.readInt()
        return MapModeState.WeighStation
    }

    override fun newArray(size: Int): Array<MapModeState.WeighStation?> {
        return arrayOfNulls(size)
    }
}
