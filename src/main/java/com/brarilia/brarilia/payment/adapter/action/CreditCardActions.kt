/*
 * Defines the two actions for a credit-card item: Edit carries no data, while SetPrimary carries
 * the card itself.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.payment.adapter.model.PaymentMethodItemModel

sealed class CreditCardActions : Action<PaymentMethodItemModel.CreditCard> {
    object Edit : CreditCardActions()
    class SetPrimary(val card: PaymentMethodItemModel.CreditCard) : CreditCardActions()
}
