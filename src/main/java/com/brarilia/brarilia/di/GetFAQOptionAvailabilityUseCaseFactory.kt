/*
 * Supplies Koin with the FAQ-option availability use case, wiring in the session repository that
 * is qualified by DefaultSessionRepository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.onboarding.usecase.GetFAQOptionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing the Koin definition function type lets this object stand in for an inline lambda in
 * a module declaration.
 */
internal object GetFAQOptionAvailabilityUseCaseFactory : (Scope, DefinitionParameters) ->
GetFAQOptionAvailabilityUseCase {
  /**
   * Constructs a fresh use case on every call and ignores the definition parameters.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFAQOptionAvailabilityUseCase =
  GetFAQOptionAvailabilityUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
  )
}
