/*
 * Restores the PaymentMethods source from a parcel: one int is read only to move past it, and the
 * one shared object comes back unchanged.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

class PaymentMethodsSourceCreator : Parcelable.Creator<AnalyticEvent.TapAddBankAccount.Source.PaymentMethods> {
    override fun createFromParcel(parcel: Parcel): AnalyticEvent.TapAddBankAccount.Source.PaymentMethods {
        parcel.readInt()
        return AnalyticEvent.TapAddBankAccount.Source.PaymentMethods
    }
    override fun newArray(elements: Int) = arrayOfNulls<AnalyticEvent.TapAddBankAccount.Source.PaymentMethods>(elements)
}
