/*
 * Supplies Koin with the fuel-code explainer availability use case, backed by the session
 * repository that is resolved through the DefaultSessionRepository type qualifier.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.onboarding.usecase.GetFuelCodeExplainerAvailabilityUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

/**
 * Being a function object of Koin's definition signature, it plugs straight into a module
 * definition.
 */
internal object GetFuelCodeExplainerAvailabilityUseCaseFactory : (Scope, DefinitionParameters) ->
GetFuelCodeExplainerAvailabilityUseCase {
  /**
   * Resolution fails unless a SessionRepository exists under that qualifier in the scope; the
   * parameters are ignored.
   */
  override fun invoke(scope: Scope, parameters: DefinitionParameters): GetFuelCodeExplainerAvailabilityUseCase =
  GetFuelCodeExplainerAvailabilityUseCase(
    sessionRepository = scope.get<SessionRepository>(TypeQualifier(DefaultSessionRepository::class))
  )
}
