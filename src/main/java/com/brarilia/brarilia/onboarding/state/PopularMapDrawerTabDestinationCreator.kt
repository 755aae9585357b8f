/*
 * Restores the popular map drawer tab destination from a parcel, always yielding the same
 * singleton object.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable

class PopularMapDrawerTabDestinationCreator :
    Parcelable.Creator<AppLinkDestination.PopularMapDrawerTab> {

    override fun createFromParcel(parcel: Parcel): AppLinkDestination.PopularMapDrawerTab {
        // The int is read only to advance the parcel.
        parcel.readInt()
        return AppLinkDestination.PopularMapDrawerTab
    }

    override fun newArray(size: Int): Array<AppLinkDestination.PopularMapDrawerTab?> {
        return arrayOfNulls(size)
    }

}
