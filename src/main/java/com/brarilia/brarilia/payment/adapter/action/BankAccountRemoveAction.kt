/*
 * Event holding a bank account id, typed as a RemoveBankAccountAction for listeners.
 */
package com.brarilia.brarilia.payment.adapter.action

class BankAccountRemoveAction(val bankAccountId: String) : RemoveBankAccountAction()
