/*
 * Turns a parcel back into the single Empty referral-sources state and makes null-filled arrays
 * for it.
 */
package com.brarilia.brarilia.onboarding.model

import android.os.Parcel
import android.os.Parcelable

class ReferralSourcesEmptyCreator : Parcelable.Creator<ReferralSourcesState.Empty> {

    override fun createFromParcel(parcel: Parcel): ReferralSourcesState.Empty {
        // Value unused; read only to step past it.
        parcel.readInt()
        return ReferralSourcesState.Empty
    }

    override fun newArray(size: Int): Array<ReferralSourcesState.Empty?> {
        return arrayOfNulls(size)
    }
}
