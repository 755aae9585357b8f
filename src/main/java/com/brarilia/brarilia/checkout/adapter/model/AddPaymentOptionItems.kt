package com.brarilia.brarilia.checkout.adapter.model

// The carousel's add options that go right after the primary method: one shared instance each,
// whose enabled flag the list builder sets every time it builds the list.

/** Link a bank account (offered when the driver may pay by bank account at checkout). */
object AddBankAccountItem : PaymentMethodItem(null)

/** Add a debit card (offered when the driver has no card yet). */
object AddDebitCardItem : PaymentMethodItem(null)
