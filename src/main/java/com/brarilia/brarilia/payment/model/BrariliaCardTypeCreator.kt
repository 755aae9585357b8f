/*
 * Restores the BrariliaCard payment type from a parcel, reading and discarding a single int before
 * returning the shared object rather than building a new one.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable

class BrariliaCardTypeCreator : Parcelable.Creator<PaymentTypeUiModel.BrariliaCard> {
    override fun createFromParcel(parcel: Parcel): PaymentTypeUiModel.BrariliaCard {
        parcel.readInt()
        return PaymentTypeUiModel.BrariliaCard
    }

    override fun newArray(size: Int): Array<PaymentTypeUiModel.BrariliaCard?> {
        return arrayOfNulls(size)
    }
}
