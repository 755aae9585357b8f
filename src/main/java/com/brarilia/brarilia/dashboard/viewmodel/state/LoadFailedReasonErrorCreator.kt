/*
 * Restores the nested LoadFailedReason.Error singleton from a parcel, returning that object after
 * reading and discarding the single marker int its writeToParcel wrote, which keeps the parcel
 * position aligned.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.LoadFailedReason

class LoadFailedReasonErrorCreator : Parcelable.Creator<LoadFailedReason.Error> {
    override fun createFromParcel(parcel: Parcel): LoadFailedReason.Error {
        return LoadFailedReason.Error.apply {
            parcel.readInt() //consume parcel
        }
    }

    override fun newArray(size: Int): Array<out LoadFailedReason.Error?> {
        return arrayOfNulls(size)
    }

}
