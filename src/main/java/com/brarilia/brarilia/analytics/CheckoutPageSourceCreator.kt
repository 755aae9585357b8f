/*
 * Rebuilds the CheckoutPage source from a parcel by reading and discarding one int, then returning
 * the shared singleton object instead of a new instance.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

class CheckoutPageSourceCreator : Parcelable.Creator<AnalyticEvent.TapAddBankAccount.Source.CheckoutPage> {
    override fun createFromParcel(parcel: Parcel): AnalyticEvent.TapAddBankAccount.Source.CheckoutPage {
        parcel.readInt()
        return AnalyticEvent.TapAddBankAccount.Source.CheckoutPage
    }
    /**
     * Array slots start as null.
     */
    override fun newArray(size: Int) = arrayOfNulls<AnalyticEvent.TapAddBankAccount.Source.CheckoutPage>(size)
}
