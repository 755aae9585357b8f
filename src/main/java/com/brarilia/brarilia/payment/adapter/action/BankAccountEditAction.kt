/*
 * Event carrying a bank account row's model, sent for rejected or expired accounts.
 */
package com.brarilia.brarilia.payment.adapter.action

import com.brarilia.brarilia.payment.model.PaymentMethodUiModel

class BankAccountEditAction(val account: PaymentMethodUiModel.BankAccount) :
    RemoveBankAccountAction()
