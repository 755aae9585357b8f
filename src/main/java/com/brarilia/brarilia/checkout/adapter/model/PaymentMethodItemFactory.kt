/*
 * Turns a payment method entity into the matching checkout list item. The entity's type picks both
 * the item class and the UI model subtype, and card entities also get a brand resolved from their
 * display name. A type with no branch becomes an UnknownItem, so a result is always returned.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel
import com.brarilia.brarilia.stripe.mapper.NameToBrandUIModel
import com.brarilia.brarilia.stripe.model.BrandUIModel
import java.util.Locale

object PaymentMethodItemFactory {
    fun fromEntity(paymentMethod: PaymentMethodEntity): PaymentMethodItem {
        return when (paymentMethod.type) {
            // Lower-casing uses Locale.US so the brand lookup does not depend on the device
            // locale. A null display name is passed on as an empty string.
            PaymentMethodType.CARD -> {
                // Brand is resolved from the lower-cased display name
                val brand: BrandUIModel = NameToBrandUIModel().mapFrom(
                    paymentMethod.displayName?.lowercase(Locale.US).orEmpty()
                )
                // A missing last4 becomes an empty number and cardEntity stays null. The entity
                // itself is kept on the model.
                CardItem(
                    PaymentMethodUiModel.Card(
                        brand = brand,
                        number = paymentMethod.last4 ?: "",
                        entity = paymentMethod,
                        cardEntity = null,
                    )
                )
            }

            PaymentMethodType.BANK_ACCOUNT ->
                BankAccountItem(
                    PaymentMethodUiModel.BankAccount(paymentMethod)
                )

            // Cash entities split on isFleet. Only an explicit true gives FleetPay, while false or
            // null gives BrariliaCash.
            PaymentMethodType.BRARILIA_CASH ->
                if (paymentMethod.isFleet == true) {
                    FleetPayItem(PaymentMethodUiModel.FleetPay(paymentMethod))
                } else {
                    BrariliaCashItem(PaymentMethodUiModel.BrariliaCash(paymentMethod))
                }

            PaymentMethodType.GOOGLE_PAY ->
                GooglePayItem(PaymentMethodUiModel.GooglePay(paymentMethod))

            else -> UnknownItem(PaymentMethodUiModel.Unknown(paymentMethod))
        }
    }
}
