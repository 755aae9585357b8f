/*
 * Restores the SpendCard payment type from a parcel, reading and discarding a single int before
 * returning the shared object rather than building a new one.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable

class SpendCardTypeCreator : Parcelable.Creator<PaymentTypeUiModel.SpendCard> {
    override fun createFromParcel(parcel: Parcel): PaymentTypeUiModel.SpendCard {
        parcel.readInt()
        return PaymentTypeUiModel.SpendCard
    }

    override fun newArray(size: Int): Array<PaymentTypeUiModel.SpendCard?> {
        return arrayOfNulls(size)
    }
}
