/*
 * Data-class equality and hashing cover fleetId, transactions and hasMore; transactions is typed
 * List<Any?>, so its elements may be of any type or null.
 */
package com.brarilia.brarilia.dashboard.fragment.viewsection

import androidx.media3.common.audio.c

internal data class TransactionsVisibleState(
    val fleetId: Int,
    val transactions: List<Any?>,
    val hasMore: Boolean
) : c() {
    // Reported under the state's short name
    override fun toString(): String =
        "Visible(fleetId=$fleetId, transactions=$transactions, hasMore=$hasMore)"
}
