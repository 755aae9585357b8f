/*
 * Supplies Koin with a recipe for the card user form view model. It combines a new store, holding
 * the save, update and read use cases for the card user info, with the error handler found by its
 * type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.mudflapcard.viewmodel.BrariliaCardUserFormViewModel
import com.brarilia.brarilia.mudflapcard.viewmodel.usecasestore.BrariliaCardUserFormUseCaseStore

import org.koin.core.definition.Definition
import org.koin.core.qualifier.TypeQualifier

internal object BrariliaCardUserFormViewModelDefinition {
    val definition: Definition<BrariliaCardUserFormViewModel> = {
        BrariliaCardUserFormViewModel(
            useCaseStore = BrariliaCardUserFormUseCaseStore(
                saveBrariliaCardUserInfoUseCase = get(),
                updateBrariliaCardUserInfoUseCase = get(),
                getBrariliaCardRegistrationUseCase = get()
            ),
            errorHandler = get(TypeQualifier(BaseErrorHandler::class))
        )
    }
}
