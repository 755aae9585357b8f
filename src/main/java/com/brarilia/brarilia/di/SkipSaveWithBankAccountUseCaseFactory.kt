/*
 * Creates a SkipSaveWithBankAccountUseCase for Koin, wrapping the session repository that each
 * call to invoke resolves from the given scope.
 */
package com.brarilia.brarilia.di

import com.brarilia.brarilia.data.session.DefaultSessionRepository
import com.brarilia.brarilia.domain.checkout.usecase.SkipSaveWithBankAccountUseCase
import com.brarilia.brarilia.domain.session.repository.SessionRepository
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

internal object SkipSaveWithBankAccountUseCaseFactory : Function2<Scope, DefinitionParameters,
    SkipSaveWithBankAccountUseCase> {
  /**
   * The parameters argument is ignored, and SessionRepository is fetched under the
   * DefaultSessionRepository type qualifier.
   */
  override fun invoke(
      scope: Scope,
      parameters: DefinitionParameters,
  ): SkipSaveWithBankAccountUseCase = SkipSaveWithBankAccountUseCase(
    scope.get<SessionRepository>(
      qualifier = TypeQualifier(DefaultSessionRepository::class),
    ),
  )
}
