/*
 * Defines a comparator for sorting TransactionEntity lists by date.
 */
package com.brarilia.brarilia.data.fleet.datasource.remote

import com.brarilia.brarilia.common.utils.AppUtils
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import kotlin.comparisons.compareValues

// Orders transactions newest first by their parsed transaction date
class TransactionDateDescendingComparator : Comparator<TransactionEntity> {
    /**
     * The arguments are swapped to get descending order, and compareValues ranks null lowest, so
     * transactions whose date is missing or parses to null sort after every dated one.
     */
    override fun compare(o1: TransactionEntity, o2: TransactionEntity) = compareValues(
        o2.transactionDate?.let { AppUtils.parseDateOrNull(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") },
        o1.transactionDate?.let { AppUtils.parseDateOrNull(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") }
    )
}
