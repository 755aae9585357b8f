package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity

class FleetPayUiModelCreator : Parcelable.Creator<PaymentMethodUiModel.FleetPay> {
    /**
     * The parcel holds only the entity as a JSON string, parsed back with a fresh Gson instance.
     */
    override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel.FleetPay {
        val entityString = parcel.readString()
        val entity: PaymentMethodEntity = Gson().fromJson(entityString, PaymentMethodEntity::class.java)
        return PaymentMethodUiModel.FleetPay(entity)
    }

    override fun newArray(size: Int) = arrayOfNulls<PaymentMethodUiModel.FleetPay>(size)
}
