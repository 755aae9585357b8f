/*
 * Parcel creator for the TruckStopDetails object: it reads and discards one int, then returns that
 * single instance, and newArray gives arrays filled with null.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

import com.brarilia.brarilia.analytics.AnalyticEvent.ParkingStatusSubmitted.Source

object TruckStopDetailsSourceCreator : Parcelable.Creator<Source.TruckStopDetails> {
    override fun createFromParcel(parcel: Parcel): Source.TruckStopDetails {
        parcel.readInt()
        return Source.TruckStopDetails
    }

    override fun newArray(size: Int): Array<Source.TruckStopDetails?> {
        return arrayOfNulls(size)
    }
}
