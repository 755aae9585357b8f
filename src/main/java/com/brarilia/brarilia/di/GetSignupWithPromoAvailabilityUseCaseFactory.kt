/*
 * Supplies Koin with the signup-with-promo availability use case, wiring in the session repository
 * that is qualified by DefaultSessionRepository.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetSignupWithPromoAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Implementing Koin's (Scope, DefinitionParameters) function type lets this object replace an
 * inline definition lambda.
 */
internal object GetSignupWithPromoAvailabilityUseCaseFactory : (Scope, DefinitionParameters) ->
GetSignupWithPromoAvailabilityUseCase {
  /**
   * The lookup fails unless a SessionRepository is bound under that qualifier; the parameters
   * argument goes unused.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetSignupWithPromoAvailabilityUseCase =
  GetSignupWithPromoAvailabilityUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
  )
}
