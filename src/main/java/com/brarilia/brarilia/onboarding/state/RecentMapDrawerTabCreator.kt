/*
 * Returns the single RecentMapDrawerTab object when a parcel is read, and makes arrays of it with
 * null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.RecentMapDrawerTab

class RecentMapDrawerTabCreator : Parcelable.Creator<RecentMapDrawerTab> {
    override fun createFromParcel(parcel: Parcel): RecentMapDrawerTab {
        // Reads and discards one int so the parcel position moves past it; the value is unused.
        parcel.readInt()
        return RecentMapDrawerTab
    }

    override fun newArray(size: Int): Array<RecentMapDrawerTab?> = arrayOfNulls(size)
}
