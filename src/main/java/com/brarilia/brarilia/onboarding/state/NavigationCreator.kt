/*
 * Restores the Navigation singleton from a parcel and creates arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.Navigation

class NavigationCreator : Parcelable.Creator<Navigation> {
    override fun createFromParcel(parcel: Parcel): Navigation {
        // Reads one int only to advance the parcel; its value is ignored.
        parcel.readInt()
        return Navigation
    }

    override fun newArray(size: Int): Array<Navigation?> = arrayOfNulls(size)
}
