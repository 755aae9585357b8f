/*
 * Restores the FindFuel singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.FindFuel

class FindFuelCreator : Parcelable.Creator<FindFuel> {
    override fun createFromParcel(parcel: Parcel): FindFuel {
        // Reads and discards one int, so the parcel position moves past it.
        parcel.readInt()
        return FindFuel
    }

    override fun newArray(size: Int): Array<FindFuel?> = arrayOfNulls(size)
}
