package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.payment.model.AddPaymentMethodsLoadingState
import com.brarilia.brarilia.payment.viewmodel.dependencies.AddPaymentMethodDependencies
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentViewModel(
    val dependencies: AddPaymentMethodDependencies,
    useCaseStore: LinkBankAccountDependencies,
    environmentManager: EnvironmentManager,
    val errorReporter: ErrorReporter,
) : DirectDebitViewModel(useCaseStore, environmentManager, errorReporter) {

    /**
     * Starts in the loading state, so collectors see loading until a payment methods state is set.
     */
    val paymentMethods = MutableStateFlow<PaymentMethodsState>(AddPaymentMethodsLoadingState)
    /**
     * With the default zero replay, events emitted while nobody collects are dropped, and emit
     * suspends until current collectors take the value.
     */
    val events = MutableSharedFlow<Any>()
    val isLoading = MutableStateFlow(false)

    protected suspend fun fetchDataOrNull() = dependencies.stripePaymentCredentialsUseCase.getResult().getDataOrNull()

    protected suspend fun fetchSurchargeEnabled(): Boolean = dependencies.surchargeEnabledUseCase.getResult().isDataTrue()
}
