package com.brarilia.brarilia.fuelcodes.viewmodel

import androidx.lifecycle.MutableLiveData
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.truckstops.usecase.GetTruckStopMinimalByIdUseCase

class TransactionReceiptViewModel(
    private val generateTransactionReceiptUseCase: ComplexUseCase<*, *>,
    val getTruckStopByIdUseCase: GetTruckStopMinimalByIdUseCase
) : JobsViewModel() {

    /**
     * Both hold null until the first value is posted.
     */
    val receiptState = MutableLiveData<ReceiptState>()
    val truckStopState = MutableLiveData<TruckStopState>()
}
