/*
 * Returns the single NotificationSettings object when a parcel is read, and makes arrays of it
 * with null slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.NotificationSettings

class NotificationSettingsCreator : Parcelable.Creator<NotificationSettings> {
    override fun createFromParcel(parcel: Parcel): NotificationSettings {
        // Reads one int only to move the parcel past it; whatever value it holds is ignored.
        parcel.readInt()
        return NotificationSettings
    }

    override fun newArray(size: Int): Array<NotificationSettings?> = arrayOfNulls(size)
}
