/*
 * Restores the BrariliaCash payment type from a parcel, reading and discarding a single int before
 * returning the shared object rather than building a new one.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable

class BrariliaCashTypeCreator : Parcelable.Creator<PaymentTypeUiModel.BrariliaCash> {
    override fun createFromParcel(parcel: Parcel): PaymentTypeUiModel.BrariliaCash {
        parcel.readInt()
        return PaymentTypeUiModel.BrariliaCash
    }

    override fun newArray(size: Int): Array<PaymentTypeUiModel.BrariliaCash?> {
        return arrayOfNulls(size)
    }
}
