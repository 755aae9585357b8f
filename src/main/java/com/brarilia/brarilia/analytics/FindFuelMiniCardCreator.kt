/*
 * Builds the single FindFuelMiniCard source object back from a Parcel, and makes typed arrays of
 * it.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

class FindFuelMiniCardCreator : Parcelable.Creator<AnalyticEvent.TapTruckRouteButton.Source.FindFuelMiniCard> {
    override fun createFromParcel(parcel: Parcel): AnalyticEvent.TapTruckRouteButton.Source.FindFuelMiniCard {
        // The int is read only to move past it in the parcel; the same object is returned whatever
        // its value.
        parcel.readInt()
        return AnalyticEvent.TapTruckRouteButton.Source.FindFuelMiniCard
    }
    /**
     * The new array is filled with nulls.
     */
    override fun newArray(size: Int): Array<AnalyticEvent.TapTruckRouteButton.Source.FindFuelMiniCard?> = arrayOfNulls(size)
}
