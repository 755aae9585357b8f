/*
 * Supplies Koin with a recipe for the card confirmation view model. Each time Koin runs the
 * lambda, it builds a new use case store from three resolved use cases and passes that store, with
 * the error handler, into the view model.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.account.usecase.UpdateUserSessionUseCase
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardConfirmationViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardConfirmationUseCaseStore

import org.koin.core.definition.Definition
import org.koin.core.qualifier.TypeQualifier

internal object BrariliaCardConfirmationViewModelDefinition {
    val definition: Definition<BrariliaCardConfirmationViewModel> = {
        BrariliaCardConfirmationViewModel(
            useCaseStore = BrariliaCardConfirmationUseCaseStore(
                getBrariliaCardRegistrationStatusUseCase = get(),
                confirmBrariliaCardUseCase = get(),
                updateUserSessionUseCase = get(TypeQualifier(UpdateUserSessionUseCase::class))
            ),
            errorHandler = get(TypeQualifier(BaseErrorHandler::class))
        )
    }
}
