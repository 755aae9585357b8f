/*
 * Parcel creator for the FuelCodeModal object: it reads and discards one int, then returns that
 * single instance, and newArray gives null-filled arrays.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

import com.brarilia.brarilia.analytics.AnalyticEvent.ParkingStatusSubmitted.Source

object FuelCodeModalSourceCreator : Parcelable.Creator<Source.FuelCodeModal> {
    override fun createFromParcel(parcel: Parcel): Source.FuelCodeModal {
        parcel.readInt()
        return Source.FuelCodeModal
    }

    override fun newArray(size: Int): Array<Source.FuelCodeModal?> {
        return arrayOfNulls(size)
    }
}
