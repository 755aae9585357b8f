/*
 * Loads a card's summary and its PIN-change page for the spend account screens, and publishes each
 * step as a state on one shared flow. Every load runs on the IO dispatcher as a named job and
 * emits the loading state first. It then emits the result state, or the card error state when the
 * use case returns no data. loadAccountData stores the carrier account before it starts the card
 * load, so the account is already set when the card summary arrives.
 */
package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetPinChangeUrlUseCase
import com.brarilia.brarilia.spendaccount.state.CardLoadErrorState
import com.brarilia.brarilia.spendaccount.state.CardSummaryState
import com.brarilia.brarilia.spendaccount.state.SpendAccountLoadingState
import com.brarilia.brarilia.spendaccount.state.SpendAccountState2
import com.brarilia.brarilia.spendaccount.state.WidgetUrlState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class CardDataViewModel(
    val getCardInformationUseCase: GetCardInformationUseCase,
    val getPinChangeUrlUseCase: GetPinChangeUrlUseCase,
    val getCarrierCreditAccountUseCase: GetCarrierCreditAccountUseCase
) : JobsViewModel() {
    /**
     * Has no replay, so states emitted while nothing collects are dropped rather than shown later.
     */
    val cardDataFlow = MutableSharedFlow<SpendAccountState2?>()
    /**
     * Set by loadAccountData, and set to null when the account read gives no data.
     */
    var carrierAccount: CarrierAccountEntity? = null
    val pinChangeUrlFlow = MutableSharedFlow<String?>()

    fun loadAccountCardData() {
        addJob("loadAccountCardData", viewModelScope.launch(Dispatchers.IO) {
            cardDataFlow.emit(SpendAccountLoadingState)
            val card = getCardInformationUseCase.getResult().getDataOrNull()
            cardDataFlow.emit(card?.let { CardSummaryState(it) } ?: CardLoadErrorState)
        })
    }

    /** Reads the account (for auto-pay) and then the card again. */
    fun loadAccountData() {
        addJob("loadAccountData", viewModelScope.launch(Dispatchers.IO) {
            carrierAccount = getCarrierCreditAccountUseCase.getResult().getDataOrNull()
            // Starts a separate job rather than running inline, so this job ends as soon as that
            // one is launched.
            loadAccountCardData()
        })
    }

    /** Asks for the page where the card's PIN is changed, which the screen then opens. */
    fun loadChangePin(card: CardEntity) {
        addJob("loadChangePin", viewModelScope.launch(Dispatchers.IO) {
            // If the URL comes back null, the error state follows.
            cardDataFlow.emit(SpendAccountLoadingState)
            val url = getPinChangeUrlUseCase.getResult(card).getDataOrNull()
            cardDataFlow.emit(url?.let { WidgetUrlState(it) } ?: CardLoadErrorState)
        })
    }
}
