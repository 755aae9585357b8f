/*
 * Returns the single Intercom object when a parcel is read, and makes arrays of it with null
 * slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.Intercom

class IntercomCreator : Parcelable.Creator<Intercom> {
    override fun createFromParcel(parcel: Parcel): Intercom {
        // Reads and discards one int to advance the parcel.
        parcel.readInt()
        return Intercom
    }

    override fun newArray(size: Int): Array<Intercom?> = arrayOfNulls(size)
}
