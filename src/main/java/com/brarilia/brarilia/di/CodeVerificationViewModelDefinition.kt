/*
 * Koin factory function that builds a CodeVerificationViewModel from four dependencies in the
 * scope and ignores call-time parameters.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.base.BaseErrorHandler
import com.brarilia.brarilia.base.ErrorHandler
import com.brarilia.brarilia.domain.base.SimpleUseCase
import com.brarilia.brarilia.domain.session.usecase.GetCurrentUserSessionUseCase
import com.brarilia.brarilia.verification.viewmodel.CodeVerificationViewModel

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object CodeVerificationViewModelDefinition : Function2<Scope, DefinitionParameters, CodeVerificationViewModel> {
	override fun invoke(scope: Scope, params: DefinitionParameters): CodeVerificationViewModel {
		// The session use case and the error handler are looked up by a qualifier named after a
		// concrete class, so each must be registered under that same name; the other two use cases
		// resolve by type alone.
		return CodeVerificationViewModel(
			getCurrentUserSessionUseCase = scope.get<SimpleUseCase<*, *>>(named<GetCurrentUserSessionUseCase>()),
			verifyPhoneVerificationCodeUseCase = scope.get(),
			resendVerificationCodeUseCase = scope.get(),
			errorHandler = scope.get<ErrorHandler>(named<BaseErrorHandler>())
		)
	}

}
