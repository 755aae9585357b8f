/*
 * Events passed to the credit card row callback; CreditCardViewHolder sends Selected with the
 * row's card on a click.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.base.Action
import com.brarilia.brarilia.checkout.adapter.model.PaymentMethodModel
import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

sealed class CreditCardActions : Action<PaymentMethodModel.CreditCard> {

    class Selected(val card: PaymentMethodUiModel.Card) : CreditCardActions()
}
