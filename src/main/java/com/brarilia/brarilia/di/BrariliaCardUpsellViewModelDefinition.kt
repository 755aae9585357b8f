/*
 * Supplies Koin with a recipe for the card upsell view model. Each run of the lambda builds a new
 * use case store from five resolved use cases: two for pre-registration, one for notification
 * copy, one for the current session and one for syncing global parameters. The view model then
 * gets that store and the qualified error handler.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.parameters.usecase.SynchronizeGlobalParametersUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUpsellViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardUpSellUseCaseStore

import org.koin.core.definition.Definition
import org.koin.core.qualifier.TypeQualifier

internal object BrariliaCardUpsellViewModelDefinition {
    val definition: Definition<BrariliaCardUpsellViewModel> = {
        BrariliaCardUpsellViewModel(
            useCaseStore = BrariliaCardUpSellUseCaseStore(
                saveBrariliaCardPreRegistrationSkipDateUseCase = get(),
                    saveBrariliaCardPreRegistrationUseCase = get(),
                    getBrariliaCardNotificationCopyUseCase = get(),
                    getCurrentUserSessionUseCase = get(TypeQualifier(GetCurrentUserSessionUseCase::class)),
                    syncGlobalParametersUseCase = get(TypeQualifier(SynchronizeGlobalParametersUseCase::class))
                ),
                errorHandler = get(TypeQualifier(BaseErrorHandler::class))
            )
    }
}
