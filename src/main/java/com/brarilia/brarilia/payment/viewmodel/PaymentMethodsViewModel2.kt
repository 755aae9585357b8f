/*
 * Holds the state for listing linked external bank accounts and cashing out to one of them, on top
 * of the direct-debit view model it extends. Callers set accountId and selectedAccount first; the
 * cashOutAccount extension then reads both and reports on cashOutStateFlow. loadExternalAccounts
 * fetches accounts on the IO dispatcher and publishes them on externalAccountsFlow. Every flow is
 * a shared flow with no replay, so only collectors active at emission time receive a value.
 */
package com.brarilia.brarilia.payment.viewmodel

import androidx.lifecycle.viewModelScope
import com.brarilia.brarilia.base.EnvironmentManagerImpl
import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.payment.methods.entity.ExternalBankAccountEntity
import com.brarilia.brarilia.domain.payment.methods.usecase.AddFundsFromAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.CashOutAccountUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetExternalBankAccountsUseCase
import com.brarilia.brarilia.domain.payment.methods.usecase.GetSpendAccountInfoUseCase
import com.brarilia.brarilia.payment.viewmodel.state.PaymentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class PaymentMethodsViewModel2(
    val getSpendAccountInfoUseCase: GetSpendAccountInfoUseCase,
    val getExternalBankAccountsUseCase: GetExternalBankAccountsUseCase,
    val cashOutAccountUseCase: CashOutAccountUseCase,
    val addFundsFromAccountUseCase: AddFundsFromAccountUseCase,
    errorManager: ErrorReporter,
    defaultEnvironmentManager: EnvironmentManagerImpl,
    linkBankAccountDependencies: LinkBankAccountDependencies,
) : DirectDebitViewModel(
    useCaseStore = linkBankAccountDependencies,
    environmentManager = defaultEnvironmentManager,
    errorManager = errorManager,
) {
    /**
     * Must be assigned before cashOutAccount runs, because reading an unassigned lateinit property
     * throws.
     */
    lateinit var accountId: String

    /**
     * Left null, cashOutAccount does nothing.
     */
    var selectedAccount: ExternalBankAccountEntity? = null

    val externalAccountsFlow = MutableSharedFlow<List<ExternalBankAccountEntity>>()
    val cashOutStateFlow = MutableSharedFlow<PaymentState>()

    val eventFlow = MutableSharedFlow<PaymentMethodsEvent>()

    fun loadExternalAccounts() {
        // The launched job is passed to launchJob along with this function's name.
        launchJob(::loadExternalAccounts.name, viewModelScope.launch(Dispatchers.IO) {
            // When the result carries no data, the launch returns early and no list is emitted.
            externalAccountsFlow.emit(getExternalBankAccountsUseCase.getResult().dataOrNull ?: return@launch)
        })
    }
}
