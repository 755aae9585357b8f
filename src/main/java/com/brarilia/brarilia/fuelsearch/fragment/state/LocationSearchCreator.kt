/*
 * Rebuilds a LocationSearch from a parcel. readParcelable reads the ViewMode written by
 * LocationSearch.writeToParcel, using this class's loader to resolve the concrete Map or Places
 * class, and the !! throws if the parcel held null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class LocationSearchCreator: Parcelable.Creator<FindFuelFragmentViewState.LocationSearch> {
    override fun createFromParcel(parcel: Parcel): FindFuelFragmentViewState.LocationSearch {
        return FindFuelFragmentViewState.LocationSearch(
            parcel.readParcelable<FindFuelFragmentViewState.ViewMode>(
                FindFuelFragmentViewState.LocationSearch::class.java.classLoader
            )!!
        )
    }

    override fun newArray(size: Int): Array<FindFuelFragmentViewState.LocationSearch?> {
        return arrayOfNulls(size)
    }
}
