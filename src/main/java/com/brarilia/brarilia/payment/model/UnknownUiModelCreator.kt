/*
 * Rebuilds an Unknown payment method from a parcel holding the entity as a JSON string, followed
 * by a brand.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.stripe.model.BrandUIModel

class UnknownUiModelCreator : Parcelable.Creator<PaymentMethodUiModel.Unknown> {
    override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel.Unknown {
        val entityString = parcel.readString()
        val entity: PaymentMethodEntity = Gson().fromJson(entityString, PaymentMethodEntity::class.java)
        // Here the brand is read after the entity string, the reverse of the Card creator's order.
        // A mismatch with the write order would misread both fields.
        val brand = BrandUIModel.CREATOR.createFromParcel(parcel)
        return PaymentMethodUiModel.Unknown(entity, brand)
    }

    override fun newArray(size: Int): Array<PaymentMethodUiModel.Unknown?> {
        return arrayOfNulls(size)
    }
}
