/*
 * Builds the MasterPaymentSelectorViewModel for Koin. It bundles fifteen payment, bank-account,
 * parameter and session use cases into a MasterPaymentSelectorUseCaseStore, then passes that store
 * with an environment manager, an error handler and a connectivity checker. The store is created
 * inline on each call rather than taken from the scope, and the definition parameters are never
 * read.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.payment.credentials.usecase.GetStripePaymentCredentialsUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.payment.viewmodel.MasterPaymentSelectorViewModel
import com.brarilia.brarilia.payment.viewmodel.usecasestore.MasterPaymentSelectorUseCaseStore

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object MasterPaymentSelectorViewModelDefinition : Function2<Scope, DefinitionParameters, MasterPaymentSelectorViewModel> {

    /**
     * Every lookup runs before the constructor, so a failed resolution throws from this invoke and
     * no view model is returned.
     */
    override fun invoke(scope: Scope, params: DefinitionParameters): MasterPaymentSelectorViewModel {
        // Four store entries are fetched as SimpleUseCase<*, *> under class-named qualifiers:
        // Stripe credentials, global parameters, session update and current session. A qualifier
        // is what separates bindings that share that interface. The remaining entries resolve by
        // their constructor parameter types alone, so each of those types needs an unqualified
        // binding.
        return MasterPaymentSelectorViewModel(
            useCaseStore = MasterPaymentSelectorUseCaseStore(
                getDefaultPaymentMethodUseCase = scope.get(),
                savePrimaryPaymentMethodUseCase = scope.get(),
                getStripePaymentCredentialsUseCase = scope.get<SimpleUseCase<*, *>>(named<GetStripePaymentCredentialsUseCase>()),
                deleteBankAccountUseCase = scope.get(),
                getLinkBankAccountTokenUseCase = scope.get(),
                updateLinkBankAccountTokenUseCase = scope.get(),
                saveBankAccountUseCase = scope.get(),
                synchronizeGlobalParametersUseCase = scope.get<SimpleUseCase<*, *>>(named<SynchronizeGlobalParametersUseCase>()),
                updateUserSessionUseCase = scope.get<SimpleUseCase<*, *>>(named<UpdateUserSessionUseCase>()),
                getCurrentUserSessionUseCase = scope.get<SimpleUseCase<*, *>>(named<GetCurrentUserSessionUseCase>()),
                updateBankAccountItemUseCase = scope.get(),
                editCreditCardsAvailabilityUseCase = scope.get(),
                getAllPaymentMethodsUseCase = scope.get(),
                syncAllPaymentMethodsUseCase = scope.get(),
                savePaymentMethodsUseCase = scope.get()
            ),
            environmentManager = scope.get(),
            errorHandler = scope.get<ErrorHandler>(named<BaseErrorHandler>()),
            connectivityChecker = scope.get()
        )
    }

}
