/*
 * Builds the price-restriction availability use case for Koin from the session repository, which
 * is registered under the DefaultSessionRepository qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.experiments.usecase.GetPriceRestrictionAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * The object doubles as a Koin definition function, so it can be passed where a lambda would be
 * written.
 */
internal object GetPriceRestrictionAvailabilityUseCaseFactory : (Scope, DefinitionParameters) ->
GetPriceRestrictionAvailabilityUseCase {
  /**
   * Constructs a new use case per call, ignoring the parameters; it needs the qualified
   * SessionRepository to be present.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetPriceRestrictionAvailabilityUseCase =
  GetPriceRestrictionAvailabilityUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
  )
}
