package com.brarilia.brarilia.spendaccount.viewModel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.JobsViewModel
import com.brarilia.brarilia.domain.card.entity.CardEntity
import com.brarilia.brarilia.domain.payment.methods.entity.CarrierAccountEntity
import com.brarilia.brarilia.domain.payment.methods.entity.MsaActivityEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCardInformationUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetCarrierCreditAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetMsaTopActivityUseCase
import com.brarilia.brarilia.domain.twofaverification.usecase.AuthRequirementsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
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

    /** The account the dashboard's transfer and card manager buttons act on. */
    val carrierAccount: CarrierAccountEntity?
        get() = account

    /** Whether the balance is loading, failed, and whether there are activities to list. */
    val detailsState = MutableStateFlow<SpendAccountDetailsState>(SpendAccountDetailsState.Update(showLoadingView = true))

    /** Set when the account has no activities to list. */
    val showEmptyActivities = MutableStateFlow(false)

    /** The account while its statement is due, for the manual payment button; null otherwise. */
    val manualPayAccount = MutableStateFlow<CarrierAccountEntity?>(null)

    /**
     * Reads the account, then its latest activities. The balance shows loading until the account
     * arrives and an error if it can't be read.
     */
    suspend fun fetchAccountData() {
        detailsState.value = SpendAccountDetailsState.Update(showLoadingView = true)
        val carrier = getCarrierCreditAccountUseCase.getResult().getDataOrNull()
        if (carrier == null) {
            detailsState.value = SpendAccountDetailsState.Update(showErrorView = true)
            return
        }
        account = carrier
        creditAccountFlow.emit(carrier)
        manualPayAccount.value = carrier.takeIf { it.needsPayment }
        val activities = getMsaActivityUseCase.getResult(carrier.id).getDataOrNull().orEmpty()
        activityFlow.emit(activities)
        showEmptyActivities.value = activities.isEmpty()
        detailsState.value = SpendAccountDetailsState.Update(showCashActivityList = activities.isNotEmpty())
    }

    /** Reads the account again, as after a payment. */
    fun loadAccountData() {
        launchJob("loadAccountData", viewModelScope.launch(Dispatchers.IO) { fetchAccountData() })
    }

    /** Forgets the due account until the next read says it is still due. */
    fun resetViewModel() {
        manualPayAccount.value = null
    }

    /**
     * With replay = 0, only collectors active at the moment of emission get a value. A late
     * collector sees nothing until the next load.
     */
    val cardDataFlow = MutableSharedFlow<CardEntity?>(replay = 0)

    val activityFlow = MutableSharedFlow<List<MsaActivityEntity>>(replay = 0)

    val creditAccountFlow =
        MutableSharedFlow<CarrierAccountEntity?>(replay = 0)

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
                    // A failed result or null data emits nothing. emit suspends until active
                    // collectors take the value.
                    cardInformationResult.await().getDataOrNull()?.let { data ->
                        cardDataFlow.emit(data)
                    }
                }
            }
        launchJob("loadAccountCardData", job)
    }
}
