package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.directdebit.viewmodel.LinkBankAccountViewModel
import com.brarilia.brarilia.directdebit.viewmodel.usecasestore.LinkBankAccountStore
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase

import org.koin.core.definition.Definition
import org.koin.core.qualifier.TypeQualifier

internal object LinkBankAccountViewModelDefinition {
    /**
     * The syncGlobalParametersUseCase slot is filled from the SynchronizeGlobalParametersUseCase
     * qualifier, as in the upsell definition. The environment manager and other use cases resolve
     * by type alone, and the store is rebuilt each time this lambda runs.
     */
    val definition: Definition<LinkBankAccountViewModel> = {
        LinkBankAccountViewModel(
            useCaseStore = LinkBankAccountStore(
                getLinkBankAccountTokenUseCase = get(),
                saveBankAccountTokenUseCase = get(),
                updateUserSessionUseCase = get(TypeQualifier(UpdateUserSessionUseCase::class)),
                setLinkBankAccountModalSeenUseCase = get(),
                saveLinkBankAccountSkipDateUseCase = get(),
                syncGlobalParametersUseCase = get(TypeQualifier(SynchronizeGlobalParametersUseCase::class)),
                syncPaymentMethodsUseCase = get()
            ),
            environmentManager = get(),
            errorHandler = get(TypeQualifier(BaseErrorHandler::class))
        )
    }
}
