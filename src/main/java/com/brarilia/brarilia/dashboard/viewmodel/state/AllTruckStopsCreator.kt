/*
 * Rebuilds the AllTruckStops singleton from a parcel by returning that same object after reading,
 * and discarding, the one marker int that its writeToParcel wrote.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.AllTruckStops

class AllTruckStopsCreator : Parcelable.Creator<AllTruckStops> {
    override fun createFromParcel(parcel: Parcel): AllTruckStops {
        return AllTruckStops.apply {
            parcel.readInt() //consume parcel
        }
    }

    override fun newArray(size: Int): Array<out AllTruckStops?> {
        return arrayOfNulls(size)
    }

}
