/*
 * Rebuilds the BankAccount payment type object from a parcel: one int is read and dropped so the
 * parcel position advances, then the shared object is returned.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable

class BankAccountTypeCreator : Parcelable.Creator<PaymentTypeUiModel.BankAccount> {
    override fun createFromParcel(parcel: Parcel): PaymentTypeUiModel.BankAccount {
        parcel.readInt()
        return PaymentTypeUiModel.BankAccount
    }

    override fun newArray(size: Int): Array<PaymentTypeUiModel.BankAccount?> {
        return arrayOfNulls(size)
    }
}
