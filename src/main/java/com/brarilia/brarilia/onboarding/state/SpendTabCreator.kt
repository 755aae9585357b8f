/*
 * Restores the SpendTab singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.SpendTab

class SpendTabCreator : Parcelable.Creator<SpendTab> {
    override fun createFromParcel(parcel: Parcel): SpendTab {
        // Reads and drops one int so the parcel position moves on.
        parcel.readInt()
        return SpendTab
    }

    override fun newArray(size: Int): Array<SpendTab?> = arrayOfNulls(size)
}
