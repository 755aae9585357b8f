/*
 * Returns the single SignUp object when a parcel is read, and makes arrays of it with null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.SignUp

class SignUpCreator : Parcelable.Creator<SignUp> {
    override fun createFromParcel(parcel: Parcel): SignUp {
        // Reads one int only to move the parcel past it.
        parcel.readInt()
        return SignUp
    }

    override fun newArray(size: Int): Array<SignUp?> = arrayOfNulls(size)
}
