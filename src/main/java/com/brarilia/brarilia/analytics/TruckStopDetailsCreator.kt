/*
 * Builds the single TruckStopDetails source object back from a Parcel, and makes typed arrays of
 * it.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

class TruckStopDetailsCreator : Parcelable.Creator<AnalyticEvent.TapTruckRouteButton.Source.TruckStopDetails> {
    override fun createFromParcel(parcel: Parcel): AnalyticEvent.TapTruckRouteButton.Source.TruckStopDetails {
        // The int is read only to move past it in the parcel; the same object is returned whatever
        // its value.
        parcel.readInt()
        return AnalyticEvent.TapTruckRouteButton.Source.TruckStopDetails
    }
    /**
     * The new array is filled with nulls.
     */
    override fun newArray(size: Int): Array<AnalyticEvent.TapTruckRouteButton.Source.TruckStopDetails?> = arrayOfNulls(size)
}
