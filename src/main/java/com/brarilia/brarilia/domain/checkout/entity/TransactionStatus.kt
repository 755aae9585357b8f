/*
 * Eight transaction states, with UNKNOWN alongside concrete ones such as PENDING_DISCOUNT.
 */
package com.brarilia.brarilia.domain.checkout.entity

enum class TransactionStatus {
    PENDING,
    PENDING_DISCOUNT,
    READY,
    PROCESSED,
    REFUNDED,
    CANCELED,
    UNKNOWN,
    COMPLETE
}
