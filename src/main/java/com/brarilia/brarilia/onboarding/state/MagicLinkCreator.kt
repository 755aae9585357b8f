/*
 * Rebuilds a MagicLink from a parcel by reading one string as its token, which comes back null if
 * a null string was written; arrays start with null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.MagicLink

class MagicLinkCreator : Parcelable.Creator<MagicLink> {
    override fun createFromParcel(parcel: Parcel): MagicLink =
        MagicLink(token = parcel.readString())

    override fun newArray(size: Int): Array<MagicLink?> = arrayOfNulls(size)
}
