/*
 * Creates a GetCompleteProfileModalAvailabilityUseCase as a Koin definition function. Each call to
 * invoke resolves the session repository and the parameters repository from the given scope and
 * passes them to the constructor in that order.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.parameters.DefaultParametersRepository
import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.parameters.repository.ParametersRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.GetCompleteProfileModalAvailabilityUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetCompleteProfileModalAvailabilityUseCaseFactory : Function2<Scope, DefinitionParameters,
    GetCompleteProfileModalAvailabilityUseCase> {
  /**
   * Each lookup is qualified by the type of its default implementation, so each repository must be
   * registered under that qualifier. The DefinitionParameters are not read.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): GetCompleteProfileModalAvailabilityUseCase = GetCompleteProfileModalAvailabilityUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
    scope.get<ParametersRepository>(
      qualifier = TypeQualifier(DefaultParametersRepository::class),
    ),
  )
}
