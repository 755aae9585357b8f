/*
 * Returns the single ChatSupportScreen object when a parcel is read, and makes arrays of it with
 * null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.ChatSupportScreen

class ChatSupportScreenCreator : Parcelable.Creator<ChatSupportScreen> {
    override fun createFromParcel(parcel: Parcel): ChatSupportScreen {
        // Reads one int only to advance the parcel; whatever value it holds is ignored.
        parcel.readInt()
        return ChatSupportScreen
    }

    override fun newArray(size: Int): Array<ChatSupportScreen?> = arrayOfNulls(size)
}
