/*
 * Builds ResetPasswordViewModel for Koin, resolving the reset-password use case from the scope but
 * creating its error handler directly rather than taking the shared BaseErrorHandler.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.account.ui.viewmodel.ResetPasswordViewModel
import com.brarilia.brarilia.account.viewmodel.ResetPasswordErrorHandler
import com.brarilia.brarilia.domain.account.usecase.ResetUserPasswordUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object ResetPasswordViewModelDefinition : Function2<Scope, DefinitionParameters, ResetPasswordViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ResetPasswordViewModel {
        // The handler gets scope.androidContext(), so this definition only resolves when Koin was
        // started with an Android context; the use case still needs a TypeQualifier registration.
        return ResetPasswordViewModel(
                resetUserPasswordUseCase = scope.get(qualifier = TypeQualifier(ResetUserPasswordUseCase::class)),
                errorHandler = ResetPasswordErrorHandler(scope.androidContext())
        )
    }
}
