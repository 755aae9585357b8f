/*
 * Restores the InviteFriends singleton from a parcel and makes arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.InviteFriends

class InviteFriendsCreator : Parcelable.Creator<InviteFriends> {
    override fun createFromParcel(parcel: Parcel): InviteFriends {
        // Reads one int only to move the parcel past it; whatever value it holds is ignored.
        parcel.readInt()
        return InviteFriends
    }

    override fun newArray(size: Int): Array<InviteFriends?> = arrayOfNulls(size)
}
