/*
 * Keeps a transaction unless easyPayStatus is CANCELED; when easyPayStatus is null, state decides
 * and drops only FAILED, so state alone is ignored whenever easyPayStatus is set.
 */
package com.brarilia.brarilia.domain.truckstops.usecase.extensions

import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity

fun List<TransactionEntity>.validTransactions(): List<TransactionEntity> {
    return this.filter { transaction ->
        val state = transaction.state
        val easyPayState = transaction.easyPayStatus

        (easyPayState?.let { it != BrariliaPayState.CANCELED } ?: let { state != BrariliaPayState.FAILED })
    }
}
