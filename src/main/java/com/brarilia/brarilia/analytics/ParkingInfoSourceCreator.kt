/*
 * Parcel creator for the ParkingInfo object: it reads and discards one int, then returns that
 * single instance, and newArray gives null-filled arrays.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

import com.brarilia.brarilia.analytics.AnalyticEvent.ParkingStatusSubmitted.Source

object ParkingInfoSourceCreator : Parcelable.Creator<Source.ParkingInfo> {
    override fun createFromParcel(parcel: Parcel): Source.ParkingInfo {
        parcel.readInt()
        return Source.ParkingInfo
    }

    override fun newArray(size: Int): Array<Source.ParkingInfo?> {
        return arrayOfNulls(size)
    }
}
