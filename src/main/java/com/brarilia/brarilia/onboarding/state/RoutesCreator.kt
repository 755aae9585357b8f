/*
 * Restores the Routes singleton from a parcel and creates arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.Routes

class RoutesCreator : Parcelable.Creator<Routes> {
    override fun createFromParcel(parcel: Parcel): Routes {
        // Reads and discards one int to advance the parcel.
        parcel.readInt()
        return Routes
    }

    override fun newArray(size: Int): Array<Routes?> = arrayOfNulls(size)
}
