/*
 * Restores the Rewards singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.Rewards

class RewardsCreator : Parcelable.Creator<Rewards> {
    override fun createFromParcel(parcel: Parcel): Rewards {
        // Reads and drops one int so the parcel position moves on.
        parcel.readInt()
        return Rewards
    }

    override fun newArray(size: Int): Array<Rewards?> = arrayOfNulls(size)
}
