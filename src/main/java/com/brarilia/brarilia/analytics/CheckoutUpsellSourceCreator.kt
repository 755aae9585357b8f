/*
 * Restores the CheckoutUpsell source from a parcel: one int is consumed and ignored, and the
 * single existing object is returned whatever the int held.
 */
package com.brarilia.brarilia.analytics

import android.os.Parcel
import android.os.Parcelable

class CheckoutUpsellSourceCreator : Parcelable.Creator<AnalyticEvent.TapAddBankAccount.Source.CheckoutUpsell> {
    override fun createFromParcel(parcel: Parcel): AnalyticEvent.TapAddBankAccount.Source.CheckoutUpsell {
        parcel.readInt()
        return AnalyticEvent.TapAddBankAccount.Source.CheckoutUpsell
    }
    override fun newArray(elements: Int) = arrayOfNulls<AnalyticEvent.TapAddBankAccount.Source.CheckoutUpsell>(elements)
}
