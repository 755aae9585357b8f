/*
 * Builds the fuel codes screen's purchase lists. It loads started reservations and then the
 * transactions report, both from a stored source or from remote. It splits the results into
 * ready-to-fuel, pending and previous groups and emits them on uiState. requestTransactions runs
 * the remote refresh on the IO dispatcher under the job key "get-transactions".
 */
package com.brarilia.brarilia.fuelcodes.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.braze.models.cards.Card
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.checkout.viewmodel.state.CheckoutState
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.DataSourceType
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.GetTransactionsReportParams
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodeBase
import com.brarilia.brarilia.fuelcodes.model.PurchasesModel
import com.brarilia.brarilia.fuelcodes.viewmodel.state.EmptyTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ErrorTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.LoadingTransactionsState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesContentState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesLoadState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.ReportState
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class TransactionsViewModel(
    private val getTransactionsReportUseCase: ComplexUseCase<GetTransactionsReportParams, List<TransactionEntity>>,
    private val getStartedBrariliaReservationsUseCase: ComplexUseCase<DataSourceType, List<ReservationEntity>>,
    internal val generateTransactionsReportUseCase: SimpleUseCase<*>,
    internal val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    internal val getTruckStopMinimalByIdUseCase: GetTruckStopMinimalByIdUseCase,
    internal val authRequirementsUseCase: AuthRequirementsUseCase
) : JobsViewModel() {

    /**
     * A MutableSharedFlow built with no arguments has no replay or buffer, so a state emitted
     * while nothing collects is dropped, and emit suspends until every current collector takes it.
     */
    val uiState = MutableSharedFlow<FuelCodesContentState>()
    val eventFlow = MutableSharedFlow<FuelCodesLoadState>()
    val messageFlow = MutableSharedFlow<CheckoutState?>()

    var card: Card? = null

    private suspend fun loadStartedReservations(isLocal: Boolean): List<ReservationEntity>? {
        // true reads DataSourceType.Cache, while the report below reads DataSourceType.Local. A
        // failure becomes null, which is kept apart from an empty list.
        return when (val result =
            getStartedBrariliaReservationsUseCase.getResult(if (isLocal) DataSourceType.Cache else DataSourceType.Remote)) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }
    }

    private suspend fun loadTransactionsReport(isLocal: Boolean): List<TransactionEntity>? {
        // A null from this call is what refreshTransactions treats as a failed report load.
        return getTransactionsReportUseCase
            .getResult(
                GetTransactionsReportParams(
                    if (isLocal) DataSourceType.Local else DataSourceType.Remote
                )
            ).dataOrNull
    }

    internal suspend fun refreshTransactions(isLocal: Boolean) {

        // Loading goes out first, so the screen shows progress for the whole time both loads run.
        uiState.emit(LoadingTransactionsState)

        // The two loads run one after the other, so the report waits for the reservations.
        val reservations = loadStartedReservations(isLocal)

        val report = loadTransactionsReport(isLocal)

        when {
            // Error is shown only when both loads fail; if just one fails, the other's items still
            // reach the else branch.
            report == null && reservations == null ->
                uiState.emit(ErrorTransactionsState)

            // Empty is shown only when both loads succeed with no items. For example, a null
            // reservations list with an empty report falls through and emits a ReportState with
            // three empty lists.
            report != null && report.isEmpty() && reservations != null && reservations.isEmpty() ->
                uiState.emit(EmptyTransactionsState)

            else -> {

                val readyToFuelPurchases = arrayListOf<FuelCodeBase>()
                val pendingPurchases = arrayListOf<FuelCodeBase>()
                val prevPurchases = arrayListOf<FuelCodeBase>()

                // All reservations count as ready to fuel.
                if (!reservations.isNullOrEmpty()) {
                    reservations.mapTo(readyToFuelPurchases) { ReservationEntityToModel.mapFrom(it) }
                }

                if (!report.isNullOrEmpty()) {
                    report.forEach { purchase ->
                        val uiModel = FuelPurchaseToUIModel.mapFrom(purchase)

                        when {
                            // The order of checks matters: a purchase flagged both pending and in
                            // progress lands in pending, and failed purchases sit with pending
                            // ones.
                            purchase.isPending || purchase.isFailed ->
                                pendingPurchases += uiModel
                            purchase.isInProgress ->
                                readyToFuelPurchases += uiModel
                            else ->
                                prevPurchases += uiModel
                        }
                    }
                }

                // The sort key is createdAt for reservations and createdDate for transactions. An
                // item with neither has a null key, and because nulls compare lowest, it ends up
                // last. The pending and previous lists keep the report's order.
                if (readyToFuelPurchases.size > 1) {
                    // Newest first, reservations and purchases alike.
                    readyToFuelPurchases.sortWith(compareByDescending<FuelCodeBase> {
                        (it as? ReservationUiModel)?.createdAt ?: (it as? TransactionUiModel)?.createdDate
                    })
                }

                uiState.emit(
                    ReportState(
                        PurchasesModel(
                            readyToFuelPurchases,
                            pendingPurchases,
                            prevPurchases
                        )
                    )
                )
            }
        }
    }

    /**
     * Loads fuel receipts from remote data source and for started reservations
     */
    fun requestTransactions() {
        // Passes false, so both reservations and report come from remote, and the work runs on
        // Dispatchers.IO.
        launchJob(
            "get-transactions",
            viewModelScope.launch(Dispatchers.IO) { refreshTransactions(false) }
        )
    }
}
