/*
 * Loads a fleet member's purchases for the view model's fleetId and driverId and posts one of
 * three detail states: failed, empty, or a short preview list. loadFleetMember launches it only
 * after it has set both ids.
 */
package com.brarilia.brarilia.fleet.viewmodel

import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsFailed
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsEmpty

internal suspend fun FleetMemberViewModel.loadMemberTransactions() {
    val transactions =
        when (val result = dependencies.getPurchases.getResult(MemberTransactionsParams(fleetId, driverId))) {
            is Result.Success -> {
                result.data
            }
            is Result.Failure -> {
                null
            }
        }
    when {
        // A failed request hides the recent transactions, as an empty list does.
        transactions == null -> detailState.postValue(FleetTransactionsFailed)
        // Null stands for a failed request; it is checked first, so isEmpty here runs on a
        // non-null list.
        transactions.isEmpty() -> detailState.postValue(FleetTransactionsEmpty)
        else -> {
            // Every transaction is mapped before trimming, so the size check below counts all of
            // them.
            val mappedTransactions = transactions.mapTo(mutableListOf()) { transaction: TransactionEntity -> FuelPurchaseToUIModel.mapFrom(transaction) }
            // At most three rows are posted. Five purchases post the first three with hasMore
            // true, and exactly three post all three with hasMore false.
            val showViewAll = mappedTransactions.size > 3
            detailState.postValue(
                AvailableTransactions(
                    transactions = if (showViewAll) mappedTransactions.subList(0, 3) else mappedTransactions,
                    hasMore = showViewAll,
                    fleetId = fleetId
                ),
            )
        }
    }
}
