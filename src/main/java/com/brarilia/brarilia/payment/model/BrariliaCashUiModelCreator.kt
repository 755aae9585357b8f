/*
 * Rebuilds a BrariliaCash payment method from a parcel that holds only its entity as a JSON
 * string. Gson parses that string back into a PaymentMethodEntity, and the result is wrapped in
 * the UI model.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

class BrariliaCashUiModelCreator : Parcelable.Creator<PaymentMethodUiModel.BrariliaCash> {
    override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel.BrariliaCash {
        val entityString = parcel.readString()
        val entity: PaymentMethodEntity = Gson().fromJson(entityString, PaymentMethodEntity::class.java)
        return PaymentMethodUiModel.BrariliaCash(entity)
    }

    override fun newArray(size: Int) = arrayOfNulls<PaymentMethodUiModel.BrariliaCash>(size)
}
