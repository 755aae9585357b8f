/*
 * Restores the Empty singleton from a parcel by returning that object after reading and discarding
 * the one marker int written by its writeToParcel.
 */
package com.brarilia.brarilia.dashboard.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.dashboard.viewmodel.state.DashboardTruckStopsReportState.Empty

class EmptyCreator : Parcelable.Creator<Empty> {
    override fun createFromParcel(parcel: Parcel): Empty {
        return Empty.apply {
            parcel.readInt() //consume parcel
        }
    }

    override fun newArray(size: Int): Array<out Empty?> {
        return arrayOfNulls(size)
    }

}
