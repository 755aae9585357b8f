/*
 * Returns the single NearbyMapDrawerTab object when a parcel is read, and makes arrays of it with
 * null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.NearbyMapDrawerTab

class NearbyMapDrawerTabCreator : Parcelable.Creator<NearbyMapDrawerTab> {
    override fun createFromParcel(parcel: Parcel): NearbyMapDrawerTab {
        // Reads and discards one int so the parcel position moves past it; the value is unused.
        parcel.readInt()
        return NearbyMapDrawerTab
    }

    override fun newArray(size: Int): Array<NearbyMapDrawerTab?> = arrayOfNulls(size)
}
