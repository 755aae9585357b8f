/*
 * Returns the single AchSoftPrompt object when a parcel is read, and makes arrays of it with null
 * slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.AchSoftPrompt

class AchSoftPromptCreator : Parcelable.Creator<AchSoftPrompt> {
    override fun createFromParcel(parcel: Parcel): AchSoftPrompt {
        // Reads one int only to move the parcel past it; its value is ignored.
        parcel.readInt()
        return AchSoftPrompt
    }

    override fun newArray(size: Int): Array<AchSoftPrompt?> = arrayOfNulls(size)
}
