/*
 * Rebuilds a Card payment type by letting BrandUIModel's own creator read the brand from the same
 * parcel, then wrapping that brand in the type.
 */
package com.brarilia.brarilia.payment.model

import android.os.Parcel
import android.os.Parcelable
import com.brarilia.brarilia.stripe.model.BrandUIModel

class CardTypeCreator : Parcelable.Creator<PaymentTypeUiModel.Card> {
    override fun createFromParcel(parcel: Parcel): PaymentTypeUiModel.Card {
        val brand = BrandUIModel.CREATOR.createFromParcel(parcel)
        return PaymentTypeUiModel.Card(brand)
    }

    override fun newArray(size: Int): Array<PaymentTypeUiModel.Card?> {
        return arrayOfNulls(size)
    }
}
