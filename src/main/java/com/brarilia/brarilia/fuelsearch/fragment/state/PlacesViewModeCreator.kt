/*
 * Rebuilds a ViewMode.Places from two ints, isEnabled first and isSelected second, matching
 * Places.writeToParcel. Any nonzero value reads as true.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class PlacesViewModeCreator : Parcelable.Creator<FindFuelFragmentViewState.ViewMode.Places> {
    override fun createFromParcel(parcel: Parcel): FindFuelFragmentViewState.ViewMode.Places {
        return FindFuelFragmentViewState.ViewMode.Places(
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<FindFuelFragmentViewState.ViewMode.Places?> {
        return arrayOfNulls(size)
    }
}
