/*
 * Restores the HowItWorks singleton from a parcel and creates arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.HowItWorks

class HowItWorksCreator : Parcelable.Creator<HowItWorks> {
    override fun createFromParcel(parcel: Parcel): HowItWorks {
        // Reads and drops one int so the parcel position moves past it.
        parcel.readInt()
        return HowItWorks
    }

    override fun newArray(size: Int): Array<HowItWorks?> = arrayOfNulls(size)
}
