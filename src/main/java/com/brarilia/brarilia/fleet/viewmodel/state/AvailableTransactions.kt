/*
 * Failed-state subtype holding a page of transactions, whether more exist, and the fleet id.
 */
package com.brarilia.brarilia.fleet.viewmodel.state

data class AvailableTransactions(
    val transactions: List<*>,
    val hasMore: Boolean,
    val fleetId: Int
) : FleetFailedState() {
    override fun toString(): String =
        "Available(transactions=$transactions, hasMore=$hasMore, fleetId=$fleetId)"
}
