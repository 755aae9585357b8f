package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.ForgotPassword

class ForgotPasswordCreator : Parcelable.Creator<ForgotPassword> {
    /**
     * The token is null when a null string was written, since readString returns null then.
     */
    override fun createFromParcel(parcel: Parcel): ForgotPassword =
        ForgotPassword(token = parcel.readString())

    override fun newArray(size: Int): Array<ForgotPassword?> = arrayOfNulls(size)
}
