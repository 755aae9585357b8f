/*
 * Returns the single OnBoardingPaymentSelector object whenever a parcel is read, and makes arrays
 * of it whose slots all start as null.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.OnBoardingPaymentSelector

class OnBoardingPaymentSelectorCreator : Parcelable.Creator<OnBoardingPaymentSelector> {
    override fun createFromParcel(parcel: Parcel): OnBoardingPaymentSelector {
        // Reads one int only to move the parcel past it; whatever value it holds is ignored.
        parcel.readInt()
        return OnBoardingPaymentSelector
    }

    override fun newArray(size: Int): Array<OnBoardingPaymentSelector?> = arrayOfNulls(size)
}
