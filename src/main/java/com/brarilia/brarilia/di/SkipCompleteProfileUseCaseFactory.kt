/*
 * Creates a SkipCompleteProfileUseCase as a Koin definition function, constructing it on each call
 * to invoke from the session repository in the passed scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.SkipCompleteProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SkipCompleteProfileUseCaseFactory : Function2<Scope, DefinitionParameters,
    SkipCompleteProfileUseCase> {
  /**
   * Parameters are unused, and the lookup is qualified by the DefaultSessionRepository type.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): SkipCompleteProfileUseCase = SkipCompleteProfileUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
  )
}
