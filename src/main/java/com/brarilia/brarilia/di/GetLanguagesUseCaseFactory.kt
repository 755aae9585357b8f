/*
 * Creates a GetLanguagesUseCase for Koin, building it on each call to invoke from the session
 * repository found in the given scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.account.usecase.GetLanguagesUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object GetLanguagesUseCaseFactory : Function2<Scope, DefinitionParameters, GetLanguagesUseCase> {
  /**
   * Ignores the definition parameters and resolves SessionRepository through the
   * DefaultSessionRepository type qualifier.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): GetLanguagesUseCase = GetLanguagesUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
  )
}
