/*
 * Rebuilds the SessionNotFound object from a parcel, reading the marker int it wrote so later
 * reads from the parcel stay in step.
 */
package com.brarilia.brarilia.login.viewmodel.state

import android.os.Parcel
import android.os.Parcelable

class SessionNotFoundCreator : Parcelable.Creator<AccountSessionState.SessionNotFound> {
    override fun createFromParcel(parcel: Parcel): AccountSessionState.SessionNotFound {
        parcel.readInt()
        return AccountSessionState.SessionNotFound
    }

    override fun newArray(size: Int): Array<AccountSessionState.SessionNotFound?> {
        return arrayOfNulls(size)
    }
}
