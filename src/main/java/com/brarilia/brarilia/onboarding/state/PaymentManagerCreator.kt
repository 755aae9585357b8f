/*
 * Returns the single PaymentManager object when a parcel is read, and makes arrays of it with null
 * slots.
 */
package com.brarilia.brarilia.onboarding.state

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.onboarding.state.AppLinkDestination.PaymentManager

class PaymentManagerCreator : Parcelable.Creator<PaymentManager> {
    override fun createFromParcel(parcel: Parcel): PaymentManager {
        // Reads one int only to advance the parcel; its value is ignored.
        parcel.readInt()
        return PaymentManager
    }

    override fun newArray(size: Int): Array<PaymentManager?> = arrayOfNulls(size)
}
