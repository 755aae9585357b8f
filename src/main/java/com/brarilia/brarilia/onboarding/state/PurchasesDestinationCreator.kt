/*
 * Recreates the purchases destination when unparcelled, handing back its one shared instance.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable

class PurchasesDestinationCreator : Parcelable.Creator<AppLinkDestination.Purchases> {

    override fun createFromParcel(parcel: Parcel): AppLinkDestination.Purchases {
        parcel.readInt()
        return AppLinkDestination.Purchases
    }

    /**
     * Yields an array of the requested size filled with nulls.
     */
    override fun newArray(size: Int): Array<AppLinkDestination.Purchases?> {
        return arrayOfNulls(size)
    }

}
