/*
 * Builds the account-update view model for Koin. Four resolved use cases and the base error
 * handler go straight to its constructor, with no store object in between.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.UpdateAccountViewModel
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.account.usecase.GetDriverTypesUseCase
import com.brarilia.brarilia.domain.account.usecase.UpdateUserUseCase
import com.brarilia.brarilia.domain.base.ComplexUseCase
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.domain.system.usecase.GetSystemIdentifierUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object UpdateAccountViewModelDefinition : (Scope, DefinitionParameters) -> UpdateAccountViewModel {

    override fun invoke(scope: Scope, params: DefinitionParameters): UpdateAccountViewModel {

        // Base use-case types carry no concrete identity, so these qualifiers decide which
        // session, update and system-id bindings are returned.
        val suc = scope.get<SimpleUseCase>(TypeQualifier(GetCurrentUserSessionUseCase::class))
        val cuc = scope.get<ComplexUseCase>(TypeQualifier(UpdateUserUseCase::class))
        val gdtuc = scope.get<GetDriverTypesUseCase>()
        val gsysidsuc = scope.get<SimpleUseCase>(TypeQualifier(GetSystemIdentifierUseCase::class))

        val errorHandler = scope.get<ErrorHandler>(TypeQualifier(BaseErrorHandler::class))

        // Constructor order differs from lookup order: the driver-types use case goes second and
        // the update use case third.
        return UpdateAccountViewModel(suc, gdtuc, cuc, gsysidsuc, errorHandler)
    }
}
