/*
 * Restores the NoInternet singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.NoInternet

class NoInternetCreator : Parcelable.Creator<NoInternet> {
    override fun createFromParcel(parcel: Parcel): NoInternet {
        // Reads and drops one int so the parcel position moves past it.
        parcel.readInt()
        return NoInternet
    }

    override fun newArray(size: Int): Array<NoInternet?> = arrayOfNulls(size)
}
