/*
 * Reads back an OnlyFeaturedTruckStops state in the order its writeToParcel used: first the stop
 * count, then that many stops, each rebuilt by the stop model's own creator. A count of 0 yields
 * an empty list, and the count also presizes the list.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.OnlyFeaturedTruckStops
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class OnlyFeaturedTruckStopsCreator : Parcelable.Creator<OnlyFeaturedTruckStops> {
    override fun createFromParcel(parcel: Parcel): OnlyFeaturedTruckStops {
        val size = parcel.readInt()
        val truckStops = ArrayList<TruckStopMinimalUiModel>(size)
        repeat(size) {
            truckStops.add(TruckStopMinimalUiModel.CREATOR.createFromParcel(parcel))
        }
        return OnlyFeaturedTruckStops(truckStops)
    }

    override fun newArray(size: Int): Array<OnlyFeaturedTruckStops?> {
        return arrayOfNulls(size)
    }

}
