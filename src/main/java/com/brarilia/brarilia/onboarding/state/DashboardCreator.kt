/*
 * Restores the Dashboard singleton from a parcel and creates arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.Dashboard

class DashboardCreator : Parcelable.Creator<Dashboard> {
    override fun createFromParcel(parcel: Parcel): Dashboard {
        // Reads and drops one int so the parcel position moves past it.
        parcel.readInt()
        return Dashboard
    }

    override fun newArray(size: Int): Array<Dashboard?> = arrayOfNulls(size)
}
