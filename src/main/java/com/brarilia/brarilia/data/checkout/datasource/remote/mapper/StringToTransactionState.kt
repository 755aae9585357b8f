/*
 * Translates lowercase status strings into BrariliaPayState. Matching is exact and case-sensitive,
 * so "PAID", an unknown status or null all give null and leave the caller to decide what that
 * means.
 */
package com.brarilia.brarilia.data.checkout.datasource.remote.mapper

import com.brarilia.brarilia.domain.base.Mapper
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState

object StringToTransactionState : Mapper<String?, BrariliaPayState?> {
    override fun mapFrom(obj: String?): BrariliaPayState? {
        return when (obj) {
            "expired" -> BrariliaPayState.EXPIRED
            "failed" -> BrariliaPayState.FAILED
            "payment_failed" -> BrariliaPayState.PAYMENT_FAILED
            "redeemed" -> BrariliaPayState.REDEEMED
            "refunded" -> BrariliaPayState.REFUNDED
            "canceled" -> BrariliaPayState.CANCELED
            "paid" -> BrariliaPayState.PAID
            "ready_to_redeem" -> BrariliaPayState.READY_TO_REDEEM
            "ready_to_pay" -> BrariliaPayState.READY_TO_PAY
            "redeeming" -> BrariliaPayState.REDEEMING
            "partial_payment_failed" -> BrariliaPayState.PARTIAL_PAYMENT_FAILED
            else -> null
        }
    }
}
