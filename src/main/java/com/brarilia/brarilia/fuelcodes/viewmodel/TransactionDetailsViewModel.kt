/*
 * Runs two background lookups for a transaction screen and publishes their progress as LiveData
 * states. Receipt generation and truck-stop search each launch a coroutine on the IO dispatcher.
 * Each coroutine is handed to the base class's runJobAndCancelPrevious under its own key, so the
 * two lookups never share a key. Results are wrapped in Result, and its Success or Failure branch
 * picks the state that gets posted.
 */
package com.brarilia.brarilia.fuelcodes.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.brarilia.brarilia.base.BaseViewModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.entity.TruckStopEntity
import com.brarilia.brarilia.fuelcodes.viewmodel.state.GenerateReceiptState
import com.brarilia.brarilia.truckstop.mapper.TruckStopEntityToModel
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopSearchState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TransactionDetailsViewModel(
    private val generateTransactionReceiptUseCase: ComplexUseCase<String, Boolean>,
    private val getTruckStopByIdUseCase: ComplexUseCase<String, TruckStopEntity>,
) : BaseViewModel() {

    /**
     * The mutable LiveData stays private, and observers get only the read-only view that the
     * function below returns.
     */
    private val generateReceiptState = MutableLiveData<GenerateReceiptState>()
    fun generateReceiptState(): LiveData<GenerateReceiptState> = generateReceiptState

    private val truckStopSearchState = MutableLiveData<TruckStopSearchState>()
    fun getTruckStopSearchState(): LiveData<TruckStopSearchState> = truckStopSearchState

    fun generateReceipt(transaction: TransactionUiModel) {
        runJobAndCancelPrevious("generate-receipt", viewModelScope.launch(Dispatchers.IO) {
            val transactionId = transaction.entity.id
            // A null or blank id posts Failure straight away, without posting Loading and without
            // calling the use case.
            if (!transactionId.isNullOrBlank()) {
                // postValue is needed because this runs off the main thread. If the result is
                // posted before the main thread delivers Loading, observers may see only the final
                // state.
                generateReceiptState.postValue(GenerateReceiptState.Loading)
                when (val result = generateTransactionReceiptUseCase.getResult(transactionId)) {
                    is Result.Success -> generateReceiptState.postValue(GenerateReceiptState.Success)
                    is Result.Failure -> generateReceiptState.postValue(GenerateReceiptState.Failure)
                }
            } else {
                generateReceiptState.postValue(GenerateReceiptState.Failure)
            }
        })
    }

    fun searchTruckStop(id: String) {
        runJobAndCancelPrevious("search-truck-stop", viewModelScope.launch(Dispatchers.IO) {
            // Any Failure result becomes NotFound, so observers cannot tell an error apart from a
            // missing stop.
            truckStopSearchState.postValue(TruckStopSearchState.Loading)
            when (val result = getTruckStopByIdUseCase.getResult(id)) {
                is Result.Success -> {
                    // The found entity is converted to the UI model before it is posted, so
                    // observers never receive the raw entity.
                    truckStopSearchState.postValue(
                        TruckStopSearchState.Found(TruckStopEntityToModel.mapFrom(result.data))
                    )
                }
                is Result.Failure -> truckStopSearchState.postValue(TruckStopSearchState.NotFound)
            }
        })
    }

}
