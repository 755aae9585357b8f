/*
 * Rebuilds a Card payment method from a parcel whose fields are read strictly in sequence: brand,
 * last four digits, entity JSON, then an optional CardEntity.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.stripe.model.BrandUIModel

class CardUiModelCreator : Parcelable.Creator<PaymentMethodUiModel.Card> {
    override fun createFromParcel(parcel: Parcel): PaymentMethodUiModel.Card {
        // Parcel reads are positional, so this order must match the write order exactly. last4 is
        // forced non-null below and throws if it was written as null.
        val brand = BrandUIModel.CREATOR.createFromParcel(parcel)
        val last4 = parcel.readString()
        val entityString = parcel.readString()
        val entity: PaymentMethodEntity = Gson().fromJson(entityString, PaymentMethodEntity::class.java)
        // The Card class's loader resolves the nested CardEntity, which may come back null.
        val card = parcel.readParcelable<CardEntity?>(
            PaymentMethodUiModel.Card::class.java.classLoader
        )
        return PaymentMethodUiModel.Card(brand, last4!!, entity, card)
    }

    override fun newArray(size: Int) = arrayOfNulls<PaymentMethodUiModel.Card>(size)
}
