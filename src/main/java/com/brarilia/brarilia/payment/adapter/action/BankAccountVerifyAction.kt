/*
 * Event carrying the id of a micro-deposit account that is still pending verification.
 */
package com.brarilia.brarilia.payment.adapter.action

class BankAccountVerifyAction(val bankAccountId: String) : RemoveBankAccountAction()
