/*
 * Creates ForgotPasswordViewModel for Koin from the calling scope, giving it the new-password
 * request use case and the shared BaseErrorHandler.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.account.usecase.RequestNewPasswordUseCase
import com.brarilia.brarilia.login.viewmodel.ForgotPasswordViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ForgotPasswordViewModelDefinition  :
        Function2<Scope, DefinitionParameters, ForgotPasswordViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForgotPasswordViewModel {
        // Both lookups use a TypeQualifier of the requested class, so unqualified registrations of
        // these types would not be found here.
        return ForgotPasswordViewModel(
                requestNewPasswordUseCase = scope.get(qualifier = TypeQualifier(RequestNewPasswordUseCase::class)),
                errorHandler = scope.get(qualifier = TypeQualifier(BaseErrorHandler::class))
        )
    }
}
