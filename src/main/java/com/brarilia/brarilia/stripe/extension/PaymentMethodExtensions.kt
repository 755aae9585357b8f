/*
 * Converts a Stripe payment method into a card UI model by mapping it to an entity and taking the
 * brand from its lowercased display name.
 */
package com.brarilia.brarilia.stripe.extension

import com.brarilia.brarilia.checkout.mapper.PaymentMethodMapper
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.mapper.NameToBrandUIModel
import com.stripe.android.model.PaymentMethod
import java.util.Locale

fun PaymentMethod.toCardUiModel(): PaymentMethodUiModel.Card? = try {
    val entity = PaymentMethodMapper.toPaymentMethodEntity(this)
    val cardName = entity.displayName?.lowercase(Locale.US) ?: ""
    PaymentMethodUiModel.Card(
        brand = NameToBrandUIModel().mapFrom(cardName),
        number = entity.last4 ?: "",
        entity = entity,
        cardEntity = null
    )
} catch (e: Exception) {
    // Any exception during mapping yields null instead of propagating.
    null
}
