package com.brarilia.brarilia.fleet.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.base.report
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.fleet.usecase.params.MemberTransactionsParams
import com.brarilia.brarilia.fleet.viewmodel.dependencies.MoreTransactionsDependencies
import com.brarilia.brarilia.fleet.viewmodel.state.AvailableTransactions
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsEmpty
import com.brarilia.brarilia.fleet.viewmodel.state.FleetTransactionsLoading

class FleetListViewModel(
    val dependencies: MoreTransactionsDependencies
) : JobsViewModel(){
    /**
     * These are plain vars, not LiveData, so changing them notifies no observer.
     */
    @JvmField var loading = false
    var total = 0
    var size = 0
    val listState = MutableLiveData<Any>()
    @JvmField var page = 1
    @JvmField var autoRefresh = true

    /** The fleet and driver (0 = every driver) whose transactions are listed, from the screen's extras. */
    var fleetId = 0
    var driverId = 0

    /**
     * Loads the current page: the loader row while it runs, then the page's transactions (more
     * pages are expected while a page comes back full), or the end of the list when it comes back
     * empty or fails.
     */
    suspend fun loadTransactions() {
        loading = true
        listState.postValue(FleetTransactionsLoading)
        val params = MemberTransactionsParams(fleetId = fleetId, memberId = driverId, page = page)
        when (val result = dependencies.getPurchases.getResult(params)) {
            is Result.Success -> {
                val transactions = result.data.map { FuelPurchaseToUIModel.mapFrom(it) }
                size += transactions.size
                total = size
                listState.postValue(
                    if (transactions.isEmpty()) FleetTransactionsEmpty
                    else AvailableTransactions(transactions, transactions.size >= params.pageSize, fleetId)
                )
            }
            is Result.Failure -> {
                dependencies.errorManager.report(result.error)
                listState.postValue(FleetTransactionsEmpty)
            }
        }
        loading = false
    }
}
