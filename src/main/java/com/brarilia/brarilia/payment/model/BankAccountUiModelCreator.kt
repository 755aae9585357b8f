/*
 * Rebuilds a BankAccount UI model from a parcel by reading one string and parsing it with Gson
 * into a PaymentMethodEntity, the same way PaymentMethodEntityParceler.create does.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

class BankAccountUiModelCreator : Parcelable.Creator<PaymentMethodUiModel.BankAccount> {
    override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel.BankAccount {
        return PaymentMethodUiModel.BankAccount(Gson().fromJson(parcel.readString(), PaymentMethodEntity::class.java))
    }

    override fun newArray(size: Int): Array<PaymentMethodUiModel.BankAccount?> {
        // Returns an array of nulls of the given size, for the parcel framework to fill.
        return arrayOfNulls(size)
    }
}
