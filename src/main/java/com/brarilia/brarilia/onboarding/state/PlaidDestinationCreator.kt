/*
 * Rebuilds the Plaid destination from a parcel by returning its single shared object.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable

class PlaidDestinationCreator : Parcelable.Creator<AppLinkDestination.Plaid> {

    override fun createFromParcel(parcel: Parcel): AppLinkDestination.Plaid {
        // Consumes one int and ignores its value.
        parcel.readInt()
        return AppLinkDestination.Plaid
    }

    override fun newArray(size: Int): Array<AppLinkDestination.Plaid?> {
        return arrayOfNulls(size)
    }

}
