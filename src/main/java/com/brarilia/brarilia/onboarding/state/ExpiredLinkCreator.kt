/*
 * Returns the one ExpiredLink object when a parcel is read, and makes arrays of it with null
 * slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.ExpiredLink

class ExpiredLinkCreator : Parcelable.Creator<ExpiredLink> {
    override fun createFromParcel(parcel: Parcel): ExpiredLink {
        // Reads and drops one int so the parcel position moves past it.
        parcel.readInt()
        return ExpiredLink
    }

    override fun newArray(size: Int): Array<ExpiredLink?> = arrayOfNulls(size)
}
