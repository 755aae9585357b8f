package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPinChangeUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CardDataViewModel(
    val getCardInformationUseCase: GetCardInformationUseCase,
    val getPinChangeUrlUseCase: GetPinChangeUrlUseCase,
    val getCarrierCreditAccountUseCase: GetCarrierCreditAccountUseCase
) : JobsViewModel() {
    /**
     * With no replay, a value emitted while nobody collects is lost.
     */
    val cardDataFlow = MutableSharedFlow<CardNumberModelResult?>()
    var carrierAccount: CarrierAccountEntity? = null
    /**
     * Like cardDataFlow, this has no replay, so late collectors miss earlier values.
     */
    val pinChangeUrlFlow = MutableSharedFlow<GetPinChangeUrlUseCaseResult?>()

    fun loadAccountCardData() {
        addJob("loadAccountCardData", viewModelScope.launch(Dispatchers.IO) {
            // Collection lasts until the use case flow completes or the job is cancelled.
            getCardInformationUseCase.getResultFlow()
                .collect {
                    cardDataFlow.emit(it)
                }
        })
    }
}
