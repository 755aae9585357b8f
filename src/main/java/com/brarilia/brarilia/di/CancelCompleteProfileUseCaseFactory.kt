/*
 * Creates a CancelCompleteProfileUseCase as a Koin definition function. Each call to invoke
 * resolves the session repository from the passed scope and hands it to a new use case.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import com.brarilia.brarilia.domain.session.usecase.CancelCompleteProfileUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object CancelCompleteProfileUseCaseFactory : Function2<Scope, DefinitionParameters,
    CancelCompleteProfileUseCase> {
  /**
   * The parameters argument is unused, and the lookup uses the DefaultSessionRepository type
   * qualifier.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): CancelCompleteProfileUseCase = CancelCompleteProfileUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
  )
}
