/*
 * Returns the single GetReport object when a parcel is read, and makes arrays of it with null
 * slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.GetReport

class GetReportCreator : Parcelable.Creator<GetReport> {
    override fun createFromParcel(parcel: Parcel): GetReport {
        // Reads one int only to advance the parcel; its value is ignored.
        parcel.readInt()
        return GetReport
    }

    override fun newArray(size: Int): Array<GetReport?> = arrayOfNulls(size)
}
