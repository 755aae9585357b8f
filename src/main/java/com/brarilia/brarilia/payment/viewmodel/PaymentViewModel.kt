/*
 * This ViewModel adds payment methods and extends DirectDebitViewModel, passing it the
 * bank-linking dependencies, the environment manager and the error reporter. It exposes a state
 * flow for the methods UI and a loading flag. It also has two internal suspend helpers, each
 * wrapping one use case from AddPaymentMethodDependencies.
 */
package com.brarilia.brarilia.payment.viewmodel

import com.brarilia.brarilia.base.ErrorReporter
import com.brarilia.brarilia.directdebit.viewmodel.DirectDebitViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountDependencies
import com.brarilia.brarilia.domain.platform.EnvironmentManager
import com.brarilia.brarilia.payment.model.AddPaymentMethodsLoadingState
import com.brarilia.brarilia.payment.model.PaymentMethodBase
import com.brarilia.brarilia.payment.viewmodel.dependencies.AddPaymentMethodDependencies
import kotlinx.coroutines.flow.MutableStateFlow

class PaymentViewModel(
    val dependencies: AddPaymentMethodDependencies,
    useCaseStore: LinkBankAccountDependencies,
    environmentManager: EnvironmentManager,
    val errorReporter: ErrorReporter,
) : DirectDebitViewModel(useCaseStore, environmentManager, errorReporter) {

    /**
     * The flow starts in AddPaymentMethodsLoadingState until a caller emits another
     * PaymentMethodBase.
     */
    val paymentMethods = MutableStateFlow<PaymentMethodBase>(AddPaymentMethodsLoadingState)
    val isLoading = MutableStateFlow(false)

    internal suspend fun fetchDataOrNull() = dependencies.getStripePaymentCredentialsUseCase.getResult().getDataOrNull()

    /**
     * The Boolean comes only from isDataTrue on the use case result.
     */
    internal suspend fun fetchSurchargeEnabled(): Boolean = dependencies.getSurchargeEnabledUseCase.getResult().isDataTrue()
}
