/*
 * Action carrying a card payment method model, kept typed as Card.
 */
package com.brarilia.brarilia.checkout.adapter.actions

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class CardAction(val card: PaymentMethodUiModel.Card) : CardCheckoutAction()
