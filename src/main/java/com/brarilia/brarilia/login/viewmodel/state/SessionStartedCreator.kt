/*
 * Rebuilds a SessionStarted by reading fields in the order SessionStarted.writeToParcel wrote
 * them.
 */
package com.brarilia.brarilia.login.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.login.model.UserUIModel

class SessionStartedCreator : Parcelable.Creator<AccountSessionState.SessionStarted> {
    override fun createFromParcel(parcel: Parcel): AccountSessionState.SessionStarted {
        // Kotlin evaluates these arguments in the order written, so the reads go id, nested user,
        // then two ints where any nonzero value means true.
        return AccountSessionState.SessionStarted(
            sessionId = parcel.readInt(),
            user = UserUIModel.CREATOR.createFromParcel(parcel),
            isFirstLogin = parcel.readInt() != 0,
            isTwoFactorEnabled = parcel.readInt() != 0
        )
    }

    override fun newArray(size: Int): Array<AccountSessionState.SessionStarted?> {
        return arrayOfNulls(size)
    }
}
