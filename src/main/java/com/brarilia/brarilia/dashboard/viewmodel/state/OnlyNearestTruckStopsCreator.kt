/*
 * Reads back an OnlyNearestTruckStops state in the order its writeToParcel used: first the stop
 * count, then that many stops, each rebuilt by the stop model's own creator. A count of 0 yields
 * an empty list, and the count also presizes the list.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.OnlyNearestTruckStops
import com.brarilia.brarilia.truckstop.model.TruckStopMinimalUiModel

class OnlyNearestTruckStopsCreator : Parcelable.Creator<OnlyNearestTruckStops> {
    override fun createFromParcel(parcel: Parcel): OnlyNearestTruckStops {
        val size = parcel.readInt()
        val truckStops = ArrayList<TruckStopMinimalUiModel>(size)
        repeat(size) {
            truckStops.add(TruckStopMinimalUiModel.CREATOR.createFromParcel(parcel))
        }
        return OnlyNearestTruckStops(truckStops)
    }

    override fun newArray(size: Int): Array<out OnlyNearestTruckStops?> {
        return arrayOfNulls(size)
    }

}
