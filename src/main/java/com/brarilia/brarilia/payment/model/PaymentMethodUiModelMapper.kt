/*
 * Turns a domain PaymentMethodEntity into the matching PaymentMethodUiModel by switching on its
 * type, keeping the entity inside every result so later code can read its raw fields.
 */
package com.brarilia.brarilia.payment.model

import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentMethodType
import com.brarilia.brarilia.stripe.mapper.NameToBrandUIModel
import java.util.Locale

object PaymentMethodUiModelMapper {
    fun toUiModel(paymentMethod: PaymentMethodEntity): PaymentMethodUiModel {
        return when (paymentMethod.type) {
            PaymentMethodType.CARD ->
                PaymentMethodUiModel.Card(
                    NameToBrandUIModel().mapFrom(paymentMethod.displayName?.lowercase(Locale.US) ?: ""),
                    paymentMethod.last4 ?: "",
                    paymentMethod,
                    null,
                )

            PaymentMethodType.BANK_ACCOUNT ->
                PaymentMethodUiModel.BankAccount(paymentMethod)

            PaymentMethodType.GOOGLE_PAY ->
                PaymentMethodUiModel.GooglePay(paymentMethod)

            // Brarilia cards split on isFleet; every other type falls to Unknown.
            PaymentMethodType.BRARILIA_CASH, PaymentMethodType.BRARILIA_CARD -> {
                if (paymentMethod.isFleet) {
                    PaymentMethodUiModel.FleetPay(paymentMethod)
                } else {
                    PaymentMethodUiModel.BrariliaCash(paymentMethod)
                }
            }

            else -> PaymentMethodUiModel.Unknown(paymentMethod)
        }
    }
}
