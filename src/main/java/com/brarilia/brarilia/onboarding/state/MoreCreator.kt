/*
 * Returns the single More object when a parcel is read, and makes arrays of it with null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.More

class MoreCreator : Parcelable.Creator<More> {
    override fun createFromParcel(parcel: Parcel): More {
        // Reads and drops one int so the parcel position moves on.
        parcel.readInt()
        return More
    }

    override fun newArray(size: Int): Array<More?> = arrayOfNulls(size)
}
