/*
 * Restores the Failure singleton from a parcel by returning that object after reading and
 * discarding the single marker int its writeToParcel wrote.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.Failure

class FailureCreator : Parcelable.Creator<Failure> {
    override fun createFromParcel(parcel: Parcel): Failure {
        return Failure.apply {
            parcel.readInt() //consume parcel
        }
    }

    override fun newArray(size: Int): Array<out Failure?> {
        return arrayOfNulls(size)
    }

}
