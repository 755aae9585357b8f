/*
 * Converts a Stripe payment method into the app's credit card entity.
 */
package com.brarilia.brarilia.checkout.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.stripe.android.model.PaymentMethod

/**
 * Class that implements the logic to convert [PaymentMethod] to [PaymentMethodEntity]
 */
object StripePaymentMethodToEntity : Mapper<PaymentMethod, PaymentMethodEntity.CreditCard> {

    /**
     * The card brand code is stored as businessName and the last four digits as accountNumber. A
     * missing id, card, brand or last4 becomes an empty string.
     */
    override fun mapFrom(obj: PaymentMethod): PaymentMethodEntity.CreditCard =
        PaymentMethodEntity.CreditCard(
            id = obj.id ?: "",
            businessName = obj.card?.brand?.code ?: "",
            accountNumber = obj.card?.last4 ?: ""
        )
}
