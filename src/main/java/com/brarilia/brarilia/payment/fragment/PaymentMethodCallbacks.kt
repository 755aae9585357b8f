/*
 * Declares the callbacks a payment-method screen can fire; only onMethodDeleted must be
 * implemented, while selection, card selection and dismissal default to doing nothing.
 */
package com.brarilia.brarilia.payment.fragment

import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

interface PaymentMethodCallbacks {

    fun onMethodDeleted(method: PaymentMethodUiModel)

    fun onMethodSelected(model: PaymentMethodUiModel) {
        /* Default no-op, meant to be overridden */
    }

    fun onCardSelected(card: CardEntity) {

    }

    fun onMethodDismissed(model: PaymentMethodUiModel) {

    }

}
