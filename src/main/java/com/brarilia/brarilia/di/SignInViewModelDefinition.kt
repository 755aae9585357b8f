/*
 * Builds SignInViewModel for Koin from the calling scope, combining the login and session-saving
 * use cases, the notification-token updater, payment-method synchronisation and the shared
 * BaseErrorHandler.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.domain.account.usecase.LogInUserUseCase
import com.brarilia.brarilia.domain.session.usecase.SaveAccountSessionUseCase
import com.brarilia.brarilia.login.viewmodel.SignInViewModel
import com.brarilia.brarilia.usecase.pushnotification.UpdateUserNotificationTokenUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SignInViewModelDefinition : Function2<Scope, DefinitionParameters, SignInViewModel> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SignInViewModel {
        // Four of the lookups use a TypeQualifier of the requested class.
        // syncAllPaymentMethodsUseCase calls get() without one, so its type comes from the
        // constructor parameter and must be registered without a qualifier. The parameters
        // argument is ignored.
        return SignInViewModel(
                saveAccountSessionUseCase = scope.get(qualifier = TypeQualifier(SaveAccountSessionUseCase::class)),
                signInUseCase = scope.get(qualifier = TypeQualifier(LogInUserUseCase::class)),
                errorHandler = scope.get(qualifier = TypeQualifier(BaseErrorHandler::class)),
                syncAllPaymentMethodsUseCase = scope.get(),
                updateUserNotificationTokenUseCase = scope.get(qualifier = TypeQualifier(UpdateUserNotificationTokenUseCase::class))
        )
    }
}
