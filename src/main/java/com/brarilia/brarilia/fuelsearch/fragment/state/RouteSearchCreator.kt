/*
 * Rebuilds a RouteSearch from the parcelled ViewMode. RouteSearch's class loader resolves whether
 * the ViewMode is a Map or a Places, and the !! throws if the parcel held null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class RouteSearchCreator : Parcelable.Creator<FindFuelFragmentViewState.RouteSearch> {
    override fun createFromParcel(parcel: Parcel): FindFuelFragmentViewState.RouteSearch {
        return FindFuelFragmentViewState.RouteSearch(
            parcel.readParcelable<FindFuelFragmentViewState.ViewMode>(
                FindFuelFragmentViewState.RouteSearch::class.java.classLoader
            )!!
        )
    }

    override fun newArray(size: Int): Array<FindFuelFragmentViewState.RouteSearch?> {
        return arrayOfNulls(size)
    }
}
