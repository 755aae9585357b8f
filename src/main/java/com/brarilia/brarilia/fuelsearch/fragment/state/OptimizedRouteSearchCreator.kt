/*
 * Rebuilds an OptimizedRouteSearch from a parcel by reading only the route string. The view mode
 * comes from the constructor default, and the !! throws if the string read back is null.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable

class OptimizedRouteSearchCreator: Parcelable.Creator<FindFuelFragmentViewState.OptimizedRouteSearch> {
    override fun createFromParcel(parcel: Parcel): FindFuelFragmentViewState.OptimizedRouteSearch {
        return FindFuelFragmentViewState.OptimizedRouteSearch(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<FindFuelFragmentViewState.OptimizedRouteSearch?> {
        return arrayOfNulls(size)
    }
}
