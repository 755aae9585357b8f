/*
 * Builds an AccountUpdateViewModel in the function shape of a Koin definition, taking a Scope and
 * DefinitionParameters. Each invocation pulls four collaborators from the given scope and passes
 * them by name to the constructor.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.viewmodel.AccountUpdateViewModel
import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.account.usecase.ChangePasswordUserUseCase
import com.brarilia.brarilia.domain.account.usecase.LogOutUserUseCase
import com.brarilia.brarilia.domain.session.usecase.GetSessionCredentialsUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object AccountUpdateViewModelDefinition : Function2<Scope, DefinitionParameters, AccountUpdateViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AccountUpdateViewModel {
        // Every lookup carries a TypeQualifier of the requested class, so it only matches a
        // definition registered under that same qualifier; otherwise Koin fails the resolution.
        // The parameters argument is never read.
        return AccountUpdateViewModel(
                getSessionCredentialsUseCase = scope.get(qualifier = TypeQualifier(GetSessionCredentialsUseCase::class)),
                changePasswordUserUseCase = scope.get(qualifier = TypeQualifier(ChangePasswordUserUseCase::class)),
                logOutUserUseCase = scope.get(qualifier = TypeQualifier(LogOutUserUseCase::class)),
                errorHandler = scope.get(qualifier = TypeQualifier(BaseErrorHandler::class))
        )
    }
}
