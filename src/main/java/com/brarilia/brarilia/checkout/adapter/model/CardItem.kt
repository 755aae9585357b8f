/*
 * List item for a card that keeps the model typed as Card.
 */
package com.brarilia.brarilia.checkout.adapter.model

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class CardItem(val card: PaymentMethodUiModel.Card) : PaymentMethodItem(card)
