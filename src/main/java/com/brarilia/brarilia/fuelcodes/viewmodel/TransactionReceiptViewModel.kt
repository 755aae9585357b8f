package com.brarilia.brarilia.fuelcodes.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.checkout.model.TransactionUiModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.Result
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptError
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptLoading
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptSent
import com.brarilia.brarilia.fuelcodes.viewmodel.state.TransactionReceiptState
import com.brarilia.brarilia.truckstop.viewmodel.state.TruckStopState

class TransactionReceiptViewModel(
    private val generateTransactionReceiptUseCase: ComplexUseCase<String, Boolean>,
    val getTruckStopMinimalByIdUseCase: GetTruckStopMinimalByIdUseCase
) : JobsViewModel() {

    /**
     * Both hold null until the first value is posted.
     */
    val receiptState = MutableLiveData<TransactionReceiptState>()
    val truckStopState = MutableLiveData<TruckStopState>()

    /** Looks the transaction's truck stop up, for its details screen. */
    suspend fun fetchTruckStop(id: String) = LoadTruckStopMinimalLambda(this, id).load()

    /**
     * Asks the backend to e-mail the transaction's receipt to the driver. Runs off the main thread,
     * so states are posted; any success counts as sent. A transaction without an id fails at once,
     * as in TransactionDetailsViewModel.generateReceipt.
     */
    suspend fun sendReceipt(transaction: TransactionUiModel) {
        val transactionId = transaction.entity.id
        if (transactionId.isNullOrBlank()) {
            receiptState.postValue(TransactionReceiptError)
            return
        }
        receiptState.postValue(TransactionReceiptLoading)
        when (generateTransactionReceiptUseCase.getResult(transactionId)) {
            is Result.Success -> receiptState.postValue(TransactionReceiptSent)
            is Result.Failure -> receiptState.postValue(TransactionReceiptError)
        }
    }
}
