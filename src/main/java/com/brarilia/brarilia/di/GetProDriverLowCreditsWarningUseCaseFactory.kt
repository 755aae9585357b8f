/*
 * Provides Koin with the pro-driver low-credits warning use case, wiring in the session repository
 * that is looked up by the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.checkout.usecase.GetProDriverLowCreditsWarningUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * As a function object matching Koin's definition signature, this factory can be used directly in
 * a module.
 */
internal object GetProDriverLowCreditsWarningUseCaseFactory : (Scope, DefinitionParameters) ->
GetProDriverLowCreditsWarningUseCase {
  /**
   * Every invocation creates a fresh instance; the definition parameters are left unread.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetProDriverLowCreditsWarningUseCase =
  GetProDriverLowCreditsWarningUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
  )
}
