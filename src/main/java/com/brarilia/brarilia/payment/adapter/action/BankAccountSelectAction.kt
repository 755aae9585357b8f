/*
 * Event carrying a bank account model, sent when a row has no specific tap action.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class BankAccountSelectAction(val account: PaymentMethodUiModel.BankAccount) :
    RemoveBankAccountAction()
