/*
 * Loads one fleet member's purchases and posts one of three states to the view model's
 * fleetStateLiveData. A use-case failure posts the failed state, and an empty list posts the empty
 * state. Any other list posts up to three mapped UI items, a flag saying whether more exist, and
 * the member id.
 */
package com.brarilia.brarilia.dashboard.viewmodel

import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsFailed
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsEmpty

class MemberPurchasesLambda(
    private val memberId: Int,
    private val viewModel: DashboardViewModel,
) {
    suspend fun run() {
        // The member id is sent to the use case as the fleetId parameter.
        val result = viewModel.dependencies.getFleetPurchasesUseCase.getResult(MemberTransactionsParams(fleetId = memberId))
        // A Failure becomes null so the checks below can tell a failed call apart from an empty
        // list.
        val transactions: List<TransactionEntity>? = when (result) {
            is Result.Success -> result.data as List<TransactionEntity>
            is Result.Failure -> null
        }
        when {
            transactions == null -> viewModel.fleetStateLiveData.postValue(FleetTransactionsFailed)
            transactions.isEmpty() -> viewModel.fleetStateLiveData.postValue(FleetTransactionsEmpty)
            else -> {
                val mappedTransactions = ArrayList<Any>()
                for (transaction in transactions) {
                    mappedTransactions.add(FuelPurchaseToUIModel.mapFrom(transaction))
                }
                // For example, five purchases are all mapped, but only the first three are posted,
                // with the flag true. Exactly three purchases posts all three with false.
                val exceedsMax = transactions.size > 3
                viewModel.fleetStateLiveData.postValue(
                    AvailableTransactions(
                        if (exceedsMax) mappedTransactions.subList(0, 3) else mappedTransactions,
                        exceedsMax,
                        memberId
                    )
                )
            }
        }
    }
}
