/*
 * Restores the nested LoadFailedReason.Empty singleton from a parcel, returning that object after
 * reading and discarding the single marker int its writeToParcel wrote, which keeps the parcel
 * position aligned.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.LoadFailedReason

class LoadFailedReasonEmptyCreator : Parcelable.Creator<LoadFailedReason.Empty> {
    override fun createFromParcel(parcel: Parcel): LoadFailedReason.Empty {
        return LoadFailedReason.Empty.apply {
            parcel.readInt() //consume parcel
        }
    }

    override fun newArray(size: Int): Array<out LoadFailedReason.Empty?> {
        return arrayOfNulls(size)
    }

}
