/*
 * Event carrying a card model, sent by CardHolder whenever its card row is tapped.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class CardSelectAction(val account: PaymentMethodUiModel.Card) : VerifyBankAccountAction()
