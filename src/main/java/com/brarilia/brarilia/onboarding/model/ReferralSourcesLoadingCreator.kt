/*
 * Turns a parcel back into the single Loading referral-sources state and makes null-filled arrays
 * for it.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable

class ReferralSourcesLoadingCreator : Parcelable.Creator<ReferralSourcesState.Loading> {

    override fun createFromParcel(parcel: Parcel): ReferralSourcesState.Loading {
        // Value unused; read only to step past it.
        parcel.readInt()
        return ReferralSourcesState.Loading
    }

    override fun newArray(size: Int): Array<ReferralSourcesState.Loading?> {
        return arrayOfNulls(size)
    }
}
