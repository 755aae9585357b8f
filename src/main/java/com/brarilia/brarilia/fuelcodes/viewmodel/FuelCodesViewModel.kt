/*
 * Backs the fuel codes screen with three LiveData streams: the transaction report, the
 * report-generation status and the reservation search result. Each public action launches an IO
 * coroutine and registers it with runJobAndCancelPrevious under a key, and the three transaction
 * actions share one key. loadReport merges started reservations with purchase transactions, splits
 * them into ready-to-pay and completed lists and posts one final state. Final transaction states
 * go through postTransactionsState, which posts only while the calling coroutine is still active.
 * The search and report-generation flows post Loading and then one result state.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.checkout.mapper.FuelPurchaseToUIModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.checkout.viewmodel.state.ReservationState
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.base.StorageSource
import com.brarilia.brarilia.domain.checkout.entity.BrariliaPayState
import com.brarilia.brarilia.domain.checkout.entity.TransactionEntity
import com.brarilia.brarilia.domain.checkout.usecase.params.GetTransactionsReportParams
import com.brarilia.brarilia.domain.reservations.entity.ReservationEntity
import com.brarilia.brarilia.domain.reservations.usecase.params.GetReservationParams
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.fuelcodes.adapter.model.FuelCodesListItem
import com.brarilia.brarilia.fuelcodes.model.FuelCodesReportModel
import com.brarilia.brarilia.fuelcodes.viewmodel.state.FuelCodesReportState
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReportState
import com.brarilia.brarilia.reservation.mapper.ReservationEntityToModel
import com.brarilia.brarilia.reservation.mapper.ReservationsEntityToModel
import com.brarilia.brarilia.reservation.model.ReservationUiModel
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * The five use cases are the only data sources, and each Result they return is handled as either
 * Success or Failure.
 */
class FuelCodesViewModel (
    private val getTransactionsReportUseCase: ComplexUseCase<GetTransactionsReportParams, List<TransactionEntity>>,
    private val getStartedReservationsUseCase: ComplexUseCase<StorageSource, List<ReservationEntity>>,
    private val generateTransactionsReportUseCase: SimpleUseCase<Boolean>,
    private val getReservationByIdUseCase: ComplexUseCase<GetReservationParams, ReservationEntity>,
    private val getTruckStopByIdUseCase: ComplexUseCase<String, TruckStopEntity>,
): BaseViewModel() {

    /**
     * Holds Loading, Cancel, Failure, Empty or Success for the merged report. It is written from
     * IO coroutines, so every write uses postValue.
     */
    private val _transactionsState = MutableLiveData<TransactionReportState>()
    val transactionsReportState: LiveData<TransactionReportState>
        get() = _transactionsState

    private val _fuelCodesReportState = MutableLiveData<FuelCodesReportState>()
    val fuelCodesReportState: LiveData<FuelCodesReportState>
        get() = _fuelCodesReportState

    private val _searchReservationState = MutableLiveData<ReservationState>()
    val reservationSearchState: LiveData<ReservationState>
        get() = _searchReservationState

    /**
     * Shows local data first and, only when refreshThen is true, waits 400 ms and reloads from
     * remote. For example, loadTransactions(true) posts Loading and a result built from memory and
     * local storage, then Loading again and a result from the remote source.
     */
    fun loadTransactions(refreshThen: Boolean = false) {
        runJobAndCancelPrevious("get-transactions", viewModelScope.launch(Dispatchers.IO) {
            loadReport(true)
            delay(400)
            if (refreshThen) {
                loadReport()
            }
        })
    }

    /**
     * Loads straight from the remote sources, skipping the local pass.
     */
    fun refreshTransactions() {
        runJobAndCancelPrevious("get-transactions", viewModelScope.launch(Dispatchers.IO) {
            loadReport()
        })
    }

    fun cancelTransactionsLoad() {
        // The job is created lazily so the Cancel post cannot run before it is registered under
        // the key the loads use.
        val job = viewModelScope.launch(Dispatchers.IO, start = CoroutineStart.LAZY) {
            postTransactionsState(TransactionReportState.Cancel)
        }
        runJobAndCancelPrevious("get-transactions", job)
        job.start()
    }

    /**
     * The context is captured before the lock is taken, and isActive is checked under the lock on
     * the LiveData. A coroutine cancelled while loading therefore posts nothing over a newer
     * state.
     */
    private suspend fun postTransactionsState(state: TransactionReportState) {
        val context = coroutineContext
        synchronized(_transactionsState) {
            if (context.isActive) _transactionsState.postValue(state)
        }
    }

    /**
     * When fromLocal is true, reservations are read from MemoryStorage and transactions from
     * LocalStorage. Otherwise both use RemoteStorage.
     */
    private suspend fun loadReport(fromLocal: Boolean = false) {
        // Loading is posted directly, without the isActive check applied to the final states.
        _transactionsState.postValue(TransactionReportState.Loading)
        val startedReservationsResult = getStartedReservationsUseCase.getResult(
            if (fromLocal) StorageSource.MemoryStorage else StorageSource.RemoteStorage(""))

        // A failed fetch becomes null so it can be told apart from an empty list below.
        val startedReservations = when (startedReservationsResult) {
            is Result.Success -> startedReservationsResult.data
            is Result.Failure -> null
        }


        val params = GetTransactionsReportParams(
            storageSource = if (fromLocal) StorageSource.LocalStorage else StorageSource.RemoteStorage("")
        )

        val transactionsResult = getTransactionsReportUseCase.getResult(params)

        val transactions = when (transactionsResult) {
            is Result.Success -> transactionsResult.data
            is Result.Failure -> null
        }

        // Failure is posted only when both fetches failed, and Empty only when both returned empty
        // lists. Mixed cases fall through to Success: if transactions failed and reservations are
        // empty, the model holds two empty lists.
        if (transactions == null && startedReservations == null) {
            postTransactionsState(TransactionReportState.Failure)
        } else if (transactions?.isEmpty() == true && startedReservations?.isEmpty() == true) {
            postTransactionsState(TransactionReportState.Empty)
        } else {
            val readyToPayModels = arrayListOf<FuelCodesListItem.Transaction>()
            val transactionModels = arrayListOf<TransactionUiModel>()

            // Started reservations always land in ready-to-pay, ahead of the transactions until
            // the sort below reorders them.
            if (startedReservations?.isNotEmpty() == true) {
                readyToPayModels.addAll(ReservationsEntityToModel.mapFrom(startedReservations))
            }

            if (transactions?.isNotEmpty() == true) {
                transactions.forEach { transaction ->
                    val model = FuelPurchaseToUIModel.mapFrom(transaction)
                    // Brarilia Pay purchases are routed by easyPayStatus and other purchases by
                    // state. Only the listed states go to the ready-to-pay section. All others
                    // count as completed.
                    if (transaction.isBrariliaPay()) {
                        when (transaction.easyPayStatus) {
                            BrariliaPayState.READY_TO_PAY, BrariliaPayState.REDEEMING,
                            BrariliaPayState.READY_TO_REDEEM, BrariliaPayState.PAYMENT_FAILED,
                            BrariliaPayState.PARTIAL_PAYMENT_FAILED -> {
                                readyToPayModels.add(model)
                            } else -> {
                                transactionModels.add(model)
                            }
                        }
                    } else {
                        when (transaction.state) {
                            BrariliaPayState.REDEEMING, BrariliaPayState.READY_TO_REDEEM -> {
                                readyToPayModels.add(model)
                            } else -> {
                                transactionModels.add(model)
                            }
                        }
                    }
                }
            }

            // Sorts newest first across reservations and transactions. Items of any other type get
            // a null key, and Kotlin orders null lowest, so they end up last.
            if (readyToPayModels.size > 1) {
                val sortedReadyList = readyToPayModels.sortedByDescending {
                    when (it) {
                        is ReservationUiModel -> it.createdAt
                        is TransactionUiModel -> it.createdDate
                        else -> null
                    }
                }

                // The sorted copy is written back into the same list object that goes into the
                // model.
                readyToPayModels.clear()
                readyToPayModels.addAll(sortedReadyList)
            }

            postTransactionsState(
                TransactionReportState.Success(
                    FuelCodesReportModel(
                        readyToPayTransactions = readyToPayModels,
                        completedTransactions = transactionModels
                    )
                )
            )
        }
    }

    /**
     * Uses its own job key, separate from the transaction loads, and posts Loading, then Success
     * or Failure from the single use case call.
     */
    fun generateFuelCodesReport() {
        runJobAndCancelPrevious("generate-fuel-codes-report", viewModelScope.launch(Dispatchers.IO) {
            _fuelCodesReportState.postValue(FuelCodesReportState.Loading)
            val result = generateTransactionsReportUseCase.getResult()
            if (result is Result.Success) {
                _fuelCodesReportState.postValue(FuelCodesReportState.Success)
            } else {
                if (result is Result.Failure) {
                    _fuelCodesReportState.postValue(FuelCodesReportState.Failure)
                }
            }
        })
    }

    /**
     * Found needs both the reservation and its truck stop. If the reservation lookup fails in both
     * sources, or the truck stop lookup fails, Failure is posted.
     */
    fun searchReservationById(id: String) {
        runJobAndCancelPrevious("search-reservation", viewModelScope.launch(Dispatchers.IO) {
            _searchReservationState.postValue(ReservationState.Loading)
            val remoteResult = getReservationByIdUseCase.getResult(GetReservationParams(id, StorageSource.RemoteStorage("")))
            // check local storage as well if not found remotely
            val reservationResult = if (remoteResult is Result.Failure) {
                getReservationByIdUseCase.getResult(GetReservationParams(id, StorageSource.MemoryStorage))
            } else {
                remoteResult
            }
            when(reservationResult) {
                is Result.Success -> {
                    // The truck stop id comes from whichever source supplied the reservation,
                    // remote or memory.
                    val truckStopResult = getTruckStopByIdUseCase.getResult(reservationResult.data.truckStopId)
                    when (truckStopResult) {
                        is Result.Success -> _searchReservationState.postValue(
                            ReservationState.Found(
                                TruckStopEntityToModel.mapFrom(truckStopResult.data),
                                ReservationEntityToModel.mapFrom(reservationResult.data)
                            )
                        )

                        is Result.Failure -> _searchReservationState.postValue(ReservationState.Failure)
                    }
                }

                is Result.Failure -> _searchReservationState.postValue(ReservationState.Failure)
            }
        })
    }
}
