package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

class GooglePayUiModelCreator : Parcelable.Creator<PaymentMethodUiModel.GooglePay> {
    /**
     * Only the entity is parcelled, as a JSON string; Gson rebuilds it on each read.
     */
    override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel.GooglePay {
        val entityString = parcel.readString()
        val entity: PaymentMethodEntity = Gson().fromJson(entityString, PaymentMethodEntity::class.java)
        return PaymentMethodUiModel.GooglePay(entity)
    }

    override fun newArray(size: Int) = arrayOfNulls<PaymentMethodUiModel.GooglePay>(size)
}
