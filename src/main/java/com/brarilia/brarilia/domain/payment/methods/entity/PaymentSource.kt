/*
 * Kinds of payment source, each mapped to a fixed name string by sourceName.
 */
package com.brarilia.brarilia.domain.payment.methods.entity

enum class PaymentSource {
    CARD,
    BANK_ACCOUNT;

    fun sourceName(): String = when(this) {
        CARD -> "stripe"
        BANK_ACCOUNT -> "direct_debit"
    }
}
