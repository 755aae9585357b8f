/*
 * Models whether an account session exists, with each case Parcelable. SessionStarted writes its
 * fields in a fixed order that SessionStartedCreator reads back, while SessionNotFound restores as
 * the same single object.
 */
package com.brarilia.brarilia.login.viewmodel.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.login.model.UserUIModel

sealed class AccountSessionState: Parcelable {
    class SessionStarted(val sessionId: Int, val user: UserUIModel, val isFirstLogin: Boolean, val isTwoFactorEnabled: Boolean) : AccountSessionState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(sessionId)
            // The user is written inline, so UserUIModel's creator must read exactly what this
            // writes for the two boolean ints after it to line up.
            user.writeToParcel(dest, flags)
            dest.writeInt(if(isFirstLogin) 1 else 0)
            dest.writeInt(if(isTwoFactorEnabled) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SessionStarted> = SessionStartedCreator()
        }
    }

    data object SessionNotFound : AccountSessionState() {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionNotFound> = SessionNotFoundCreator()

        override fun describeContents(): Int = 0

        // Marker value; the creator reads and discards it.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }
    }
}
