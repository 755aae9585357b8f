/*
 * Restores the OnBoardingFlow singleton from a parcel and creates arrays of it filled with nulls.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.OnBoardingFlow

class OnBoardingFlowCreator : Parcelable.Creator<OnBoardingFlow> {
    override fun createFromParcel(parcel: Parcel): OnBoardingFlow {
        // Reads and discards one int to advance the parcel; its value is unused.
        parcel.readInt()
        return OnBoardingFlow
    }

    override fun newArray(size: Int): Array<OnBoardingFlow?> = arrayOfNulls(size)
}
