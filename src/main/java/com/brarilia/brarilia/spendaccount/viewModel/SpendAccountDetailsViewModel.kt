package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.payment.methods.entity.CardInformationEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.PaymentActivityEntity
import com.brarilia.brarilia.domain.payment.methods.entity.StatementBalanceInformationEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaTopActivityUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Loads card information for the spend account details screen and publishes it on shared flows.
 */
class SpendAccountDetailsViewModel(
    val getCardInformationUseCase: GetCardInformationUseCase,
    val getMsaActivityUseCase: GetMsaTopActivityUseCase,
    val getCarrierCreditAccountUseCase: GetCarrierCreditAccountUseCase,
    val authRequirementsUseCase: AuthRequirementsUseCase,
) : JobsViewModel() {

    var account: CarrierAccountEntity? = null

    /**
     * With replay = 0, only collectors active at the moment of emission get a value. A late
     * collector sees nothing until the next load.
     */
    val cardDataFlow = MutableSharedFlow<CardInformationEntity?>(replay = 0)

    val activityFlow = MutableSharedFlow<List<PaymentActivityEntity>>(replay = 0)

    val creditAccountFlow =
        MutableSharedFlow<StatementBalanceInformationEntity?>(replay = 0)

    /**
     * Each call starts a new IO coroutine and registers it with launchJob under a fixed key.
     */
    fun loadAccountCardData() {
        val job =
            viewModelScope.launch(Dispatchers.IO) {
                coroutineScope {
                    val cardInformationResult =
                        async {
                            getCardInformationUseCase.getResult()
                        }
                    // A failed result or null data emits nothing. tryEmit does not suspend and may
                    // drop the value.
                    cardInformationResult.await().getDataOrNull()?.let { data ->
                        cardDataFlow.tryEmit(data)
                    }
                }
            }
        launchJob("loadAccountCardData", job)
    }
}
