/*
 * Returns the single RoutePlanner object when a parcel is read, and makes arrays of it with null
 * slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.RoutePlanner

class RoutePlannerCreator : Parcelable.Creator<RoutePlanner> {
    override fun createFromParcel(parcel: Parcel): RoutePlanner {
        // Reads one int only to advance the parcel; its value is ignored.
        parcel.readInt()
        return RoutePlanner
    }

    override fun newArray(size: Int): Array<RoutePlanner?> = arrayOfNulls(size)
}
