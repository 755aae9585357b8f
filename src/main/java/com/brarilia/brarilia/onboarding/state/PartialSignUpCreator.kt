/*
 * Restores the PartialSignUp singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.PartialSignUp

class PartialSignUpCreator : Parcelable.Creator<PartialSignUp> {
    override fun createFromParcel(parcel: Parcel): PartialSignUp {
        // Reads and drops one int so the parcel position moves past it.
        parcel.readInt()
        return PartialSignUp
    }

    override fun newArray(size: Int): Array<PartialSignUp?> = arrayOfNulls(size)
}
