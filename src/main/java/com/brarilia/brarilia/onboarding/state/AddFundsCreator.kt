/*
 * Restores the AddFunds singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.AddFunds

class AddFundsCreator : Parcelable.Creator<AddFunds> {
    override fun createFromParcel(parcel: Parcel): AddFunds {
        // Reads and discards one int, so the parcel position moves past it.
        parcel.readInt()
        return AddFunds
    }

    override fun newArray(size: Int): Array<AddFunds?> = arrayOfNulls(size)
}
