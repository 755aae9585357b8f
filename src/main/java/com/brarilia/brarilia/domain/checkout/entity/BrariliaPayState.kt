/*
 * Names the states of a pay flow; the enum itself defines no transitions between them.
 */
package com.brarilia.brarilia.domain.checkout.entity

enum class BrariliaPayState {
    READY_TO_REDEEM,
    REDEEMING,
    REDEEMED,
    READY_TO_PAY,
    PAID,
    FAILED,
    PAYMENT_FAILED,
    PARTIAL_PAYMENT_FAILED,
    CANCELED,
    THREE_D_SECURE_REQUESTED
}
