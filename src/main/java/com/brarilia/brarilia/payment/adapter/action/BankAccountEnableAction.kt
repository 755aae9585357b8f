/*
 * Event carrying an account id, sent when a verified account's row is tapped.
 */
package com.brarilia.brarilia.payment.adapter.action

class BankAccountEnableAction(val bankAccountId: String) : RemoveBankAccountAction()
