/*
 * Rebuilds a ViewMode.Map from a parcel, mirroring Map.writeToParcel. For tab and then model it
 * reads a presence flag, where 0 means null, and otherwise the fields through that type's CREATOR.
 * Kotlin evaluates arguments left to right, which keeps this read order.
 */
package com.brarilia.brarilia.fuelsearch.fragment.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.fuelsearch.model.FindFuelDrawerTab
import com.brarilia.brarilia.weighstations.model.WeighStationUiModel

class MapViewModeCreator : Parcelable.Creator<FindFuelFragmentViewState.ViewMode.Map> {
    override fun createFromParcel(parcel: Parcel): FindFuelFragmentViewState.ViewMode.Map {
        return FindFuelFragmentViewState.ViewMode.Map(
            if (parcel.readInt() == 0) null else FindFuelDrawerTab.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else WeighStationUiModel.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<FindFuelFragmentViewState.ViewMode.Map?> {
        return arrayOfNulls(size)
    }
}
