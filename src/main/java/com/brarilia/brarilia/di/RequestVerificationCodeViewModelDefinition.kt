/*
 * Koin factory for RequestVerificationCodeViewModel that combines the current-session use case, a
 * phone-verification request use case and the shared error handler, and ignores parameters passed
 * at injection.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.verification.viewmodel.RequestVerificationCodeViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object RequestVerificationCodeViewModelDefinition : Function2<Scope, DefinitionParameters, RequestVerificationCodeViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): RequestVerificationCodeViewModel {
        // The session use case and the error handler come from class-named qualifiers and the
        // request use case from its type, the same lookups the code-verification definition uses
        // for its shared dependencies.
        return RequestVerificationCodeViewModel(
            getCurrentUserSessionUseCase = scope.get<SimpleUseCase<*, *>>(named<GetCurrentUserSessionUseCase>()),
            requestPhoneNumberVerificationUseCase = scope.get(),
            errorHandler = scope.get<ErrorHandler>(named<BaseErrorHandler>())
        )
    }

}
